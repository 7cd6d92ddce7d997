package app.crypto.util;

import java.security.MessageDigest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MessageDigestFactory extends Lambda<MessageDigest> implements Function0<MessageDigest> {
    public static final MessageDigestFactory INSTANCE = new MessageDigestFactory();

    MessageDigestFactory() {
        super(0);
    }

    @Override
    public final MessageDigest invoke() {
        // getInstance declares NoSuchAlgorithmException. sneakyThrow passes it on unchanged, so
        // invoke() needs no throws clause.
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
