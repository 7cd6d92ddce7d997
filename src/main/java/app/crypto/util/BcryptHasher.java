package app.crypto.util;

import zb.p_2;

public final class BcryptHasher {
    public static final BcryptHasher INSTANCE = new BcryptHasher();

    public final String generateSalt() {
        String salt = id.a_2.h();
        p_2.f(salt, "gensalt()");
        return salt;
    }

    public final String hashPassword(String password) {
        p_2.g(password, "password");
        // A salt is generated on every call, so verify with checkPassword.
        return hashPasswordWithSalt(password, generateSalt());
    }

    public final String hashPasswordWithSalt(String password, String salt) {
        p_2.g(password, "password");
        p_2.g(salt, "salt");
        String hash = id.a_2.k(password, salt);
        p_2.f(hash, "hashpw(password, salt)");
        return hash;
    }

    public final boolean checkPassword(String password, String hashedPassword) {
        p_2.g(password, "password");
        p_2.g(hashedPassword, "hashed");
        try {
            return id.a_2.b(password, hashedPassword);
        } catch (Exception e) {
            return false;
        }
    }

    private BcryptHasher() {}
}
