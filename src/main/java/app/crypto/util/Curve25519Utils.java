package app.crypto.util;

import android.util.Base64;

import nb.l_2;

import zb.p_2;

public final class Curve25519Utils {
    public static final Curve25519Utils INSTANCE = new Curve25519Utils();
    private static final mb.e_2 curve25519 = mb.f_2.b(Curve25519Factory.INSTANCE);

    /**
     * Only a 64-byte pair is accepted. Any other length throws IllegalArgumentException. Offsets
     * 32 to 64 take the second half.
     */
    public final byte[] getPrivateKey(byte[] keyPair) {
        p_2.g(keyPair, "data");
        if (keyPair.length != 64) {
            throw new IllegalArgumentException();
        }
        return l_2.o(keyPair, 32, 64);
    }

    /**
     * The same length rule applies. Offsets 0 to 32 take the first half.
     */
    public final byte[] getPublicKey(byte[] keyPair) {
        p_2.g(keyPair, "data");
        if (keyPair.length != 64) {
            throw new IllegalArgumentException();
        }
        return l_2.o(keyPair, 0, 32);
    }

    public final byte[] generateKeyPair() {
        org.whispersystems.curve25519.c_2 keyPair = getCurve25519().h();
        p_2.f(keyPair, "instance.generateKeyPair()");

        return KeyPairBytes.encodeKeyPair(keyPair);
    }

    /**
     * Uses offsets 0 to 6. Six bytes encode to exactly 8 Base64 characters with no padding, and
     * NO_WRAP adds no line break.
     */
    public final String fingerprint(byte[] publicKey) {
        p_2.g(publicKey, "publicKey");
        byte[] fingerPrintBytes = l_2.o(publicKey, 0, 6);

        String encodedFingerprint = Base64.encodeToString(fingerPrintBytes, Base64.NO_WRAP);
        p_2.f(encodedFingerprint, "encodeToString(publicKey\u2026ge(0, 6), Base64.NO_WRAP)");

        return encodedFingerprint;
    }

    public final byte[] calculateAgreement(byte[] publicKey, byte[] privateKey) {
        p_2.g(publicKey, "publicKey");
        p_2.g(privateKey, "privateKey");
        return getCurve25519().a(publicKey, privateKey);
    }

    public final byte[] sign(byte[] privateKey, byte[] message) {
        p_2.g(privateKey, "privateKey");
        p_2.g(message, "message");
        byte[] b = getCurve25519().b(privateKey, message);
        p_2.f(b, "instance.calculateSignature(privateKey, message)");

        return b;
    }

    public final boolean verify(byte[] publicKey, byte[] message, byte[] signature) {
        p_2.g(publicKey, "publicKey");
        p_2.g(message, "message");
        p_2.g(signature, "signature");
        return getCurve25519().k(publicKey, message, signature);
    }

    private Curve25519Utils() {}

    /**
     * Every public operation goes through this one shared value from curve25519.
     */
    private final org.whispersystems.curve25519.b_2 getCurve25519() {
        Object value = curve25519.getValue();
        p_2.f(value, "<get-instance>(...)");
        return (org.whispersystems.curve25519.b_2) value;
    }
}
