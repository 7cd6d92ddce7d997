/*
 * Gives each thread its own reusable GregorianCalendar, held in a synchronized map under the
 * thread id, so callers may change its zone and time without affecting another thread.
 */
package app.calendar;

import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarCache {
    private static final Map<Long, Calendar> threadCalendars = Collections.synchronizedMap(new HashMap<>());
    public static final CalendarCache instance = new CalendarCache();
    public static final int POOL_SIZE = 8;

    private CalendarCache() {
    }

    /** Returns a calendar reused by the calling thread, creating it on first use. */
    public final Calendar forCurrentThread() {
        long id = Thread.currentThread().getId();
        // Only the calling thread writes under its own id, so the separate get and put do not race
        // on this key.
        Calendar cached = threadCalendars.get(id);
        if (cached != null) {
            return cached;
        }
        GregorianCalendar calendar = new GregorianCalendar();
        Map<Long, Calendar> cache = threadCalendars;
        Intrinsics.checkNotNullExpressionValue(cache, "cache");
        cache.put(id, calendar);
        return calendar;
    }
}
