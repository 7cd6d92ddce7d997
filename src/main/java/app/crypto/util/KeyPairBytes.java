package app.crypto.util;

import nb.l_2;

import zb.p_2;

public abstract class KeyPairBytes {

    // Encodes the key pair as the 32-byte public key followed by the 32-byte private key.
    public static final byte[] encodeKeyPair(org.whispersystems.curve25519.c_2 keyPair) {
        p_2.g(keyPair, "<this>");
        byte[] privateKey = keyPair.a();
        byte[] publicKey = keyPair.b();

        // Both halves must be 32 bytes so the encoded pair is 64 bytes, the only length
        // Curve25519Utils accepts.
        if (publicKey.length != 32
                || keyPair.a().length != 32) {
            throw new IllegalStateException();
        }

        p_2.f(publicKey, "public");
        p_2.f(privateKey, "private");
        return l_2.v(publicKey, privateKey);
    }
}
