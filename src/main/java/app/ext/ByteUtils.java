package app.ext;

import fd.e_2;
import org.jetbrains.annotations.NotNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class ByteUtils {
    @NotNull
    public static final byte[] intToBytes(final int i) {
        e_2.a_2 companion = e_2.p;
        ByteBuffer buffer = ByteBuffer.allocate(4);
        // ByteBuffer is big-endian by default, so 1 becomes 00 00 00 01.
        buffer.putInt(i);
        ((Buffer) buffer).rewind();
        return companion.e(buffer).w();
    }

    @NotNull
    public static final byte[] longToBytes(final long j) {
        e_2.a_2 companion = e_2.p;
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.putLong(j);
        ((Buffer) buffer).rewind();
        return companion.e(buffer).w();
    }
}
