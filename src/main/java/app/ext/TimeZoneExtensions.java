/*
 * Formats a time zone as its display name followed by its ID in parentheses.
 */
package app.ext;

import java.util.TimeZone;
import org.jetbrains.annotations.NotNull;

public abstract class TimeZoneExtensions {
    @NotNull
    public static final String describe(@NotNull final TimeZone timeZone) {
        return timeZone.getDisplayName() + " (" + timeZone.getID() + ')';
    }
}
