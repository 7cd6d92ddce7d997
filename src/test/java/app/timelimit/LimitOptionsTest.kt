package app.timelimit

import android.content.Context
import android.text.format.DateUtils
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class LimitOptionsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun optionsGiveTheirLabelsAndEnds() {
        val options = LimitOptions.INSTANCE.options
        assertEquals(
            listOf(755, 758, 756, 757, 759, 764, 763, 760).map { "resId2131886$it" },
            options.map { it.getLabel(context) }
        )
        // 00:30 on 31 March 2024 in Berlin; the end of that day comes after the switch to summer time.
        val start = Instant.parse("2024-03-30T23:30:00Z").toEpochMilli()
        assertEquals(
            listOf(10, 30, 60, 120, 240, 22 * 60 + 30).map { it * 60_000L },
            options.filterIsInstance<LimitOption.TimedOption>().map { it.resolveEnd(start, "Europe/Berlin") - start }
        )
        assertEquals(30 * 60_000L, LimitOption.TimedOption.PeriodEndOption(0, 1).resolveEnd(start, "UTC") - start)

        val fixed = LimitOption.TimedOption.FixedEndOption(start)
        assertEquals(start, fixed.resolveEnd(0, "UTC"))
        val shown = DateUtils.formatDateTime(context, start, DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE)
        assertEquals("resId2131886765 $shown", fixed.getLabel(context))
        assertEquals("resId2131886762", LimitOption.NoEndTimeOption.INSTANCE.getLabel(context))
    }
}
