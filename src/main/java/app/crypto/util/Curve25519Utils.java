/*
 * Curve25519 key handling over one shared library instance that is created lazily. A key pair is a
 * 64-byte array with the public key in bytes 0–31 and the private key in bytes 32–63, in the
 * layout KeyPairBytes.encodeKeyPair produces, and the getters split it back. Key agreement,
 * signing and verification pass straight to the library, and fingerprint gives a short Base64
 * label for a public key.
 */
package app.crypto.util;

import android.util.Base64;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import org.whispersystems.curve25519.Curve25519;
import org.whispersystems.curve25519.Curve25519KeyPair;

public final class Curve25519Utils {
    public static final Curve25519Utils INSTANCE = new Curve25519Utils();
    /**
     * LazyKt.lazy with the default mode is synchronized, so the instance is built once, on first
     * use, and then shared.
     */
    private static final Lazy curve25519 = LazyKt.lazy(Curve25519Factory.INSTANCE);

    public final byte[] getPrivateKey(byte[] keyPair) {
        Intrinsics.checkNotNullParameter(keyPair, "data");
        // Only a full 64-byte pair is accepted; a bare 32-byte key throws
        // IllegalArgumentException.
        if (keyPair.length != 64) {
            throw new IllegalArgumentException();
        }
        // Returns a copy, so changing the result leaves the pair untouched.
        return ArraysKt.copyOfRange(keyPair, 32, 64);
    }

    public final byte[] getPublicKey(byte[] keyPair) {
        Intrinsics.checkNotNullParameter(keyPair, "data");
        if (keyPair.length != 64) {
            throw new IllegalArgumentException();
        }
        return ArraysKt.copyOfRange(keyPair, 0, 32);
    }

    public final byte[] generateKeyPair() {
        Curve25519KeyPair keyPair = getCurve25519().generateKeyPair();
        Intrinsics.checkNotNullExpressionValue(keyPair, "instance.generateKeyPair()");

        return KeyPairBytes.encodeKeyPair(keyPair);
    }

    public final String fingerprint(byte[] publicKey) {
        Intrinsics.checkNotNullParameter(publicKey, "publicKey");
        // Six bytes are 48 bits, which encode to exactly 8 Base64 characters with no padding. A
        // key shorter than 6 bytes makes copyOfRange throw IndexOutOfBoundsException.
        byte[] fingerPrintBytes = ArraysKt.copyOfRange(publicKey, 0, 6);

        String encodedFingerprint = Base64.encodeToString(fingerPrintBytes, Base64.NO_WRAP);
        Intrinsics.checkNotNullExpressionValue(encodedFingerprint, "encodeToString(publicKey\u2026ge(0, 6), Base64.NO_WRAP)");

        return encodedFingerprint;
    }

    public final byte[] calculateAgreement(byte[] publicKey, byte[] privateKey) {
        Intrinsics.checkNotNullParameter(publicKey, "publicKey");
        Intrinsics.checkNotNullParameter(privateKey, "privateKey");
        // Combines the peer's public key with this side's private key into the shared secret.
        return getCurve25519().calculateAgreement(publicKey, privateKey);
    }

    public final byte[] sign(byte[] privateKey, byte[] message) {
        Intrinsics.checkNotNullParameter(privateKey, "privateKey");
        Intrinsics.checkNotNullParameter(message, "message");
        byte[] signature = getCurve25519().calculateSignature(privateKey, message);
        Intrinsics.checkNotNullExpressionValue(signature, "instance.calculateSignature(privateKey, message)");

        return signature;
    }

    public final boolean verify(byte[] publicKey, byte[] message, byte[] signature) {
        Intrinsics.checkNotNullParameter(publicKey, "publicKey");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(signature, "signature");
        return getCurve25519().verifySignature(publicKey, message, signature);
    }

    private Curve25519Utils() {}

    private final Curve25519 getCurve25519() {
        Object value = curve25519.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-instance>(...)");
        return (Curve25519) value;
    }
}
