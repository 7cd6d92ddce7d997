/*
 * Formats a minute of the day as hours and two-digit minutes; only 0 to 1439 counts as valid.
 */
package app.ext;

import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;

public final class MinuteOfDay {
    public static final MinuteOfDay INSTANCE = new MinuteOfDay();

    private MinuteOfDay() {
    }

    @NotNull
    public final String format(int minute) {
        if (!isValid(minute)) {
            // Values outside the valid range yield "???" instead of throwing.
            return "???";
        }
        // Example: 545 gives 9 hours and 5 minutes, so "9:05"; hours are not padded.
        int hours = minute / 60;
        int minutes = minute - (hours * 60);
        StringBuilder sb = new StringBuilder();
        sb.append(String.valueOf(hours));
        sb.append(':');
        sb.append(StringsKt.padStart(String.valueOf(minutes), 2, '0'));
        return sb.toString();
    }

    public final boolean isValid(int minute) {
        return minute >= 0 && minute <= 1439;
    }
}
