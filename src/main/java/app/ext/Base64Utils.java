package app.ext;

import android.util.Base64;
import org.jetbrains.annotations.NotNull;

public abstract class Base64Utils {
    @NotNull
    public static final String toBase64(@NotNull final byte[] bytes) {
        // Encodes without padding or line breaks but decodes with the default flags. Malformed
        // input makes decode throw IllegalArgumentException.
        return Base64.encodeToString(bytes, Base64.NO_PADDING | Base64.NO_WRAP);
    }

    @NotNull
    public static final byte[] fromBase64(@NotNull final String base64) {
        return Base64.decode(base64, Base64.DEFAULT);
    }
}
