package app.crypto.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import zb.p_2;

public final class Sha512Hasher {
    public static final Sha512Hasher INSTANCE = new Sha512Hasher();
    private static final mb.e_2 messageDigest = mb.f_2.b(MessageDigestFactory.INSTANCE);

    /**
     * Hashes the UTF-8 bytes. The 64-byte SHA-512 digest becomes 128 lowercase hex characters.
     */
    public final String hashToHex(String data) {
        p_2.g(data, "data");
        HexUtils hexUtils = HexUtils.INSTANCE;
        Charset charset = Charset.forName("UTF-8");
        p_2.f(charset, "forName(charsetName)");
        byte[] bytes = data.getBytes(charset);
        p_2.f(bytes, "this as java.lang.String).getBytes(charset)");

        String hash = hexUtils.encodeHex(digest(bytes));
        return hash;
    }

    public final byte[] digest(byte[] data) {
        p_2.g(data, "data");
        // digest(data) completes and resets the digest, so each call starts fresh with no state
        // left from the previous input.
        byte[] ba = getMessageDigest().digest(data);
        p_2.f(ba, "messageDigest.digest(data)");

        return ba;
    }

    private Sha512Hasher() {}

    private final MessageDigest getMessageDigest() {
        Object value = messageDigest.getValue();
        p_2.f(value, "<get-messageDigest>(...)");
        return (MessageDigest) value;
    }
}
