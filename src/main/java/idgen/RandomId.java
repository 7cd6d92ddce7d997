/*
 * Generates and checks six-character ids drawn from the 62 ASCII letters and digits. generate
 * picks each character independently with a SecureRandom that is created lazily on first use and
 * then shared by every call through the singleton. validate rejects, by throwing
 * IllegalArgumentException, any string that is not exactly six characters from that same alphabet.
 */
package idgen;

import java.security.SecureRandom;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class RandomId {
    public static final RandomId instance = new RandomId();

    public static final int DEFAULT_SIZE = 8;

    /**
     * The kotlin Lazy builds the SecureRandom through SecureRandomSupplier only when getRandom is
     * first called, and later calls reuse it.
     */
    private static final Lazy<SecureRandom> random$delegate =
            LazyKt.lazy(SecureRandomSupplier.INSTANCE);

    private RandomId() {}

    private final SecureRandom getRandom() {
        return random$delegate.getValue();
    }

    private final boolean isValidId(String id) {
        String chars =
                "abcdefghijklmnopqrstuvwxyz" +
                "ABCDEFGHIJKLMNOPQRSTUVWXYZ" +
                "0123456789";

        // Length is checked first, so for example "abc123x" with seven characters fails before any
        // character is looked up.
        if (id.length() != 6) return false;

        for (int j = 0, size = id.length(); j < size; ++j) {
            char c = id.charAt(j);

            // Membership is case-sensitive because ignoreCase is false, and a single character
            // outside the alphabet, such as '-', rejects the whole id.
            if (!StringsKt.contains(chars, c, false)) return false;
        }

        return true;
    }

    final static class SecureRandomSupplier extends Lambda<SecureRandom>
            implements Function0<SecureRandom> {

        public final static SecureRandomSupplier INSTANCE =
                new SecureRandomSupplier();

        SecureRandomSupplier() {
            super(0);
        }

        @Override
        public final SecureRandom invoke() {
            return new SecureRandom();
        }
    }

    public final void validate(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        if (!isValidId(id)) throw new IllegalArgumentException();
    }

    public final String generate() {
        char[] chars = (
                "abcdefghijklmnopqrstuvwxyz" +
                "ABCDEFGHIJKLMNOPQRSTUVWXYZ" +
                "0123456789"
        ).toCharArray();

        StringBuilder builder = new StringBuilder(6);

        for (int j = 1; j <= 6; ++j) {
            // nextInt(chars.length) is nextInt(62), which returns 0 to 61, so every result is a
            // valid index into chars.
            int index = getRandom().nextInt(chars.length);

            builder.append(chars[index]);
        }

        return builder.toString();
    }
}
