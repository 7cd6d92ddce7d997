/*
 * Supplies the SecureRandom for the lazy holder in SecureRandomProvider.
 */
package app.crypto.util;

import java.security.SecureRandom;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SecureRandomFactory extends Lambda<SecureRandom> implements Function0<SecureRandom> {
    public static final SecureRandomFactory INSTANCE = new SecureRandomFactory();

    SecureRandomFactory() {
        super(0);
    }

    @Override
    public final SecureRandom invoke() {
        return new SecureRandom();
    }
}
