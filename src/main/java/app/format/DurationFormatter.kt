package app.format

import android.content.Context
import app.R

/**
 * Formats a count of minutes as hours and minutes.
 */
object DurationFormatter {
    fun format(minutes: Int, context: Context): String = if (minutes >= 60) {
        context.getString(R.string.duration_hours_minutes, minutes / 60, minutes % 60)
    } else {
        context.getString(R.string.duration_minutes, minutes)
    }
}
