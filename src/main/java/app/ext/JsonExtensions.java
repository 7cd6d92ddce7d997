/*
 * Wraps a JSON string in an Android streaming JsonReader for reading in memory.
 */
package app.ext;

import android.util.JsonReader;
import org.jetbrains.annotations.NotNull;

import java.io.StringReader;

public abstract class JsonExtensions {
    @NotNull
    public static final JsonReader createJsonReader(@NotNull final String json) {
        return new JsonReader(new StringReader(json));
    }
}
