/*
 * Fills byte arrays from one SecureRandom that is created on first use and shared by every call.
 */
package app.crypto.util;

import java.security.SecureRandom;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SecureRandomProvider {
    public static final SecureRandomProvider INSTANCE = new SecureRandomProvider();
    private static final Lazy secureRandom = LazyKt.lazy(SecureRandomFactory.INSTANCE);

    public final byte[] randomBytes(int size) {
        // A size of zero returns an empty array; a negative size throws
        // NegativeArraySizeException.
        byte[] b = new byte[size];

        getSecureRandom().nextBytes(b);

        return b;
    }

    private SecureRandomProvider() {}

    private final SecureRandom getSecureRandom() {
        return (SecureRandom)secureRandom.getValue();
    }
}
