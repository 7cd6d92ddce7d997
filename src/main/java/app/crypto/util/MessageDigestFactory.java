package app.crypto.util;

import java.security.MessageDigest;

import zb.q_2;

final class MessageDigestFactory extends q_2 implements yb.a_2 {
    public static final MessageDigestFactory INSTANCE = new MessageDigestFactory();

    MessageDigestFactory() {
        super(0);
    }

    @Override // yb.a_2
    public final MessageDigest B() {
        // getInstance declares NoSuchAlgorithmException. sneakyThrow passes it on unchanged, so
        // B() needs no throws clause.
        try {
            return MessageDigest.getInstance("SHA-512");
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // An unchecked cast to an erased type converts nothing, so the original throwable is
        // thrown.
        throw (T) throwable;
    }
}
