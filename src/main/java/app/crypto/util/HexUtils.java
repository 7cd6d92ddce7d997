/*
 * Converts between bytes and lowercase hex, two characters per byte with the high nibble first.
 * validateHex is stricter than decodeHex: it rejects uppercase letters. decodeHex accepts either
 * case, and on any other character it throws NumberFormatException from parseInt.
 */
package app.crypto.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HexUtils {
    public static final HexUtils INSTANCE = new HexUtils();

    public final void validateHex(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        if (value.length() % 2 != 0) {
            throw new IllegalArgumentException();
        }

        for (int i = 0; i < value.length(); i++) {
            // ignoreCase is false, so "A" to "F" are rejected here even though decodeHex would
            // accept them.
            if (StringsKt.indexOf("0123456789abcdef", value.charAt(i), 0, false) == -1) {
                throw new IllegalArgumentException();
            }
        }
    }

    public final byte[] decodeHex(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // An odd length cannot form whole bytes; an empty string passes and decodes to an empty
        // array.
        if (value.length() % 2 != 0) {
            throw new IllegalArgumentException();
        }

        byte[] bytes = new byte[value.length() / 2];

        for (int i = 0; i < bytes.length; i++) {
            int start = i * 2;
            // Example "a5": 'a' is 10, shifted to 0xa0, OR'd with 5 gives 0xa5, stored as byte
            // -91.
            int high = Integer.parseInt(String.valueOf(value.charAt(start + 0)), 16) << 4;
            int low = Integer.parseInt(String.valueOf(value.charAt(start + 1)), 16);
            bytes[i] = (byte) (high | low);
        }

        return bytes;
    }

    public final String encodeHex(byte[] data) {
        Intrinsics.checkNotNullParameter(data, "data");
        StringBuilder builder = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // For a negative byte, >> sign-extends, and & 15 keeps only the nibble; -91 (0xa5)
            // gives "a" then "5".
            builder.append(Integer.toString(b >> 4 & 15, 16));
            builder.append(Integer.toString(b & 15, 16));
        }

        String s = builder.toString();
        Intrinsics.checkNotNullExpressionValue(s, "StringBuilder(data.size \u2026   }\n        }.toString()");

        return s;
    }

    private HexUtils() {}
}
