package app.ext;

import okio.ByteString;
import org.jetbrains.annotations.NotNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class ByteUtils {
    @NotNull
    public static final byte[] intToBytes(final int i) {
        ByteString.Companion companion = ByteString.Companion;
        ByteBuffer buffer = ByteBuffer.allocate(4);
        // ByteBuffer is big-endian by default, so 1 becomes 00 00 00 01.
        buffer.putInt(i);
        ((Buffer) buffer).rewind();
        return companion.of(buffer).toByteArray();
    }

    @NotNull
    public static final byte[] longToBytes(final long j) {
        ByteString.Companion companion = ByteString.Companion;
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.putLong(j);
        ((Buffer) buffer).rewind();
        return companion.of(buffer).toByteArray();
    }
}
