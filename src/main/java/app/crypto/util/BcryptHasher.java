/*
 * Hashes and checks passwords with jBCrypt. hashPassword draws a fresh salt at the library's
 * default cost for every call. The hash string that results embeds that salt and cost, so
 * checkPassword can verify against it without a separate salt.
 */
package app.crypto.util;

import org.mindrot.jbcrypt.BCrypt;

import kotlin.jvm.internal.Intrinsics;

public final class BcryptHasher {
    public static final BcryptHasher INSTANCE = new BcryptHasher();

    public final String generateSalt() {
        String salt = BCrypt.gensalt();
        Intrinsics.checkNotNullExpressionValue(salt, "gensalt()");
        return salt;
    }

    public final String hashPassword(String password) {
        Intrinsics.checkNotNullParameter(password, "password");
        return hashPasswordWithSalt(password, generateSalt());
    }

    public final String hashPasswordWithSalt(String password, String salt) {
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(salt, "salt");
        // The salt string carries the cost factor, so the same password and salt always give the
        // same hash.
        String hash = BCrypt.hashpw(password, salt);
        Intrinsics.checkNotNullExpressionValue(hash, "hashpw(password, salt)");
        return hash;
    }

    public final boolean checkPassword(String password, String hashedPassword) {
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(hashedPassword, "hashed");
        try {
            return BCrypt.checkpw(password, hashedPassword);
        } catch (Exception e) {
            // A stored hash that the library cannot parse gives false instead of an exception.
            return false;
        }
    }

    private BcryptHasher() {}
}
