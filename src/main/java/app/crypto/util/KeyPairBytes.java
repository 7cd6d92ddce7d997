/*
 * Packs a library key pair into the 64-byte form used by Curve25519Utils: public key first,
 * private key second.
 */
package app.crypto.util;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import org.whispersystems.curve25519.Curve25519KeyPair;

public abstract class KeyPairBytes {

    // Encodes the key pair as the 32-byte public key followed by the 32-byte private key.
    public static final byte[] encodeKeyPair(Curve25519KeyPair keyPair) {
        Intrinsics.checkNotNullParameter(keyPair, "<this>");
        byte[] privateKey = keyPair.getPrivateKey();
        byte[] publicKey = keyPair.getPublicKey();

        // Both halves must be 32 bytes, so the result always splits at index 32.
        if (publicKey.length != 32
                || privateKey.length != 32) {
            throw new IllegalStateException();
        }

        Intrinsics.checkNotNullExpressionValue(publicKey, "public");
        Intrinsics.checkNotNullExpressionValue(privateKey, "private");
        return ArraysKt.plus(publicKey, privateKey);
    }
}
