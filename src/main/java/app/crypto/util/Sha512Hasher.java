package app.crypto.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class Sha512Hasher {
    public static final Sha512Hasher INSTANCE = new Sha512Hasher();
    private static final Lazy messageDigest = LazyKt.lazy(MessageDigestFactory.INSTANCE);

    /**
     * Hashes the UTF-8 bytes. The 64-byte SHA-512 digest becomes 128 lowercase hex characters.
     */
    public final String hashToHex(String data) {
        Intrinsics.checkNotNullParameter(data, "data");
        Charset charset = Charset.forName("UTF-8");
        Intrinsics.checkNotNullExpressionValue(charset, "forName(charsetName)");
        byte[] bytes = data.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");

        return HexUtils.INSTANCE.encodeHex(digest(bytes));
    }

    public final synchronized byte[] digest(byte[] data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // digest(data) completes and resets the digest, so each call starts fresh with no state
        // left from the previous input; the digest is shared, so one call runs at a time.
        byte[] digest = getMessageDigest().digest(data);
        Intrinsics.checkNotNullExpressionValue(digest, "messageDigest.digest(data)");

        return digest;
    }

    private Sha512Hasher() {}

    private final MessageDigest getMessageDigest() {
        Object value = messageDigest.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-messageDigest>(...)");
        return (MessageDigest) value;
    }
}
