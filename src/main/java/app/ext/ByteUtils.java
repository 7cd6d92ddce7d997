/*
 * Converts numbers to big-endian byte arrays through ByteBuffer. Example: intToBytes(1) gives 00
 * 00 00 01.
 */
package app.ext;

import okio.ByteString;
import org.jetbrains.annotations.NotNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class ByteUtils {
    @NotNull
    public static final byte[] intToBytes(final int value) {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.putInt(value);
        ((Buffer) buffer).rewind();
        // rewind is required because putInt leaves the position at the end; without it no bytes
        // would remain to copy.
        return ByteString.Companion.of(buffer).toByteArray();
    }

    @NotNull
    public static final byte[] longToBytes(final long value) {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.putLong(value);
        ((Buffer) buffer).rewind();
        return ByteString.Companion.of(buffer).toByteArray();
    }
}
