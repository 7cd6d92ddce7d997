/*
 * Checks how an instant maps to an epoch day, a weekday and a minute-of-week once a time zone is
 * applied, using one instant that falls on different calendar days in two zones. It also checks
 * that CalendarCache gives each thread its own Calendar instance and hands back that same instance
 * on later calls from the same thread.
 */
package app.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class CalendarTest {
    // 2024-03-03 23:30 UTC: a Sunday in UTC, already Monday 00:30 in Berlin
    private static final long SUNDAY_2330_UTC = 19785L * 86_400_000L + (23 * 60 + 30) * 60_000L;
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");
    private static final TimeZone BERLIN = TimeZone.getTimeZone("Europe/Berlin");

    @Test
    public void dateWeekdayAndEpochDayDependOnTheZone() {
        // In UTC the instant stays on epoch day 19785, and weekday 6 with Monday as 0 makes it a
        // Sunday; the start of its week is 19785 - 6 = 19779.
        DateInTimezone utc = DateInTimezone.Companion.atInstant(SUNDAY_2330_UTC, UTC);
        assertEquals(19785, utc.getDayOfEpoch());
        assertEquals(6, utc.getDayOfWeek());
        assertEquals("2024-03-03", utc.getLocalDate().toString());
        assertEquals(19785 - 6, utc.weekStartDay());

        // In Berlin the same instant is 00:30 on the next day, so the epoch day becomes 19786 and
        // the weekday becomes 0, which means the week also starts on that day.
        DateInTimezone berlin = DateInTimezone.Companion.atInstant(SUNDAY_2330_UTC, BERLIN);
        assertEquals(19786, berlin.getDayOfEpoch());
        assertEquals(0, berlin.getDayOfWeek());
        assertEquals(19786, berlin.weekStartDay());
    }

    /**
     * Minutes are counted from Monday 00:00 in the given zone. The UTC Sunday gives 6 * 1440 +
     * 1410 = 10050. A Wednesday at 13:05 gives 2 * 1440 + 785 = 3665.
     */
    @Test
    public void minutesOfWeekStartOnMonday() {
        assertEquals(6 * 24 * 60 + 23 * 60 + 30, MinutesOfWeekKt.minutesOfWeek(SUNDAY_2330_UTC, UTC));
        assertEquals(30, MinutesOfWeekKt.minutesOfWeek(SUNDAY_2330_UTC, BERLIN));
        // Wednesday 2024-03-06 13:05 UTC
        assertEquals(3665, MinutesOfWeekKt.minutesOfWeek((19788L * 1440 + 13 * 60 + 5) * 60_000L, UTC));
    }

    @Test
    public void eachThreadKeepsItsOwnCalendar() throws InterruptedException {
        // A second call on the same thread has to return the identical object. The join() makes
        // the other thread's write visible before its result is compared.
        Calendar mine = CalendarCache.instance.forCurrentThread();
        assertSame(mine, CalendarCache.instance.forCurrentThread());
        AtomicReference<Calendar> other = new AtomicReference<>();
        Thread thread = new Thread(() -> other.set(CalendarCache.instance.forCurrentThread()));
        thread.start();
        thread.join();
        assertNotSame(mine, other.get());
    }
}
