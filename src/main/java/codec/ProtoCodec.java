package codec;

import com.squareup.wire.ProtoAdapter;

import java.io.IOException;

/**
 * Decodes protobuf bytes with a message's Wire adapter.
 */
public final class ProtoCodec {
    private ProtoCodec() {
    }

    /** Throws IOException when the bytes are not a valid encoding of the message. */
    public static <T> T decode(ProtoAdapter<T> adapter, byte[] bytes) throws IOException {
        return adapter.decode(bytes);
    }
}
