package app.ext;

import android.util.Base64;
import org.jetbrains.annotations.NotNull;

public abstract class Base64Utils {
    @NotNull
    public static final String toBase64(@NotNull final byte[] bArr) {
        // Encodes with flags 3 but decodes with flags 0. Malformed input makes decode throw
        // IllegalArgumentException.
        return Base64.encodeToString(bArr, 3);
    }

    @NotNull
    public static final byte[] fromBase64(@NotNull final String str) {
        return Base64.decode(str, 0);
    }
}
