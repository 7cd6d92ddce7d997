/*
 * Unchecked failures from the crypto helpers; the private constructor leaves the three nested
 * classes as the only subclasses, so callers can tell each case apart.
 */
package app.crypto.util;

public abstract class CryptoException extends RuntimeException {
    private CryptoException() {}

    public static final class AuthenticationFailedException extends CryptoException {}

    public static final class InvalidKeyException extends CryptoException {}

    public static final class TooShortInputException extends CryptoException {}
}
