package app.crypto.util;

import java.security.SecureRandom;

import zb.q_2;

final class SecureRandomFactory extends q_2 implements yb.a_2 {
    public static final SecureRandomFactory INSTANCE = new SecureRandomFactory();

    SecureRandomFactory() {
        super(0);
    }

    /**
     * Supplies the SecureRandom that SecureRandomProvider reads. Each call creates a new one.
     */
    @Override // yb.a_2
    public final SecureRandom B() {
        return new SecureRandom();
    }
}
