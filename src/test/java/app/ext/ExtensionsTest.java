/*
 * Unit tests for plain JVM helpers: big-endian byte conversion, list thinning, minute-of-day
 * formatting, pair ordering, set toggling, time zone labels, and the schedule lookup that finds
 * the next active minute of a week. The schedule tests build a WeekSchedule from a BitSet of
 * marked minutes counted from the week's start, plus a list of day-mask windows. They then check
 * which of the two gives the earlier answer.
 */
package app.ext;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import j6.ScheduleEntry;
import k6.WeekSchedule;

import java.util.Arrays;
import java.util.BitSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import kotlin.Pair;

import org.junit.Test;

public class ExtensionsTest {
    @Test
    public void numbersBecomeBigEndianBytes() {
        // 258 is 0x102, so the last two bytes are 1 and 2, with the most significant byte first.
        assertArrayEquals(new byte[] {0, 0, 1, 2}, ByteUtils.intToBytes(258));
        assertArrayEquals(new byte[] {(byte) 0xff, 0, 0, 0, 0, 0, 0, 1}, ByteUtils.longToBytes(0xff00000000000001L));
    }

    @Test
    public void thinListKeepsTheFirstAndSpreadsTheRest() {
        List<Integer> ten = Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9);
        // Asking for 3 of 10 picks indexes 0, 4 and 7; asking for all 10 returns the same list
        // object, and a negative count is rejected.
        assertEquals(Arrays.asList(0, 4, 7), ListExtensions.thinList(ten, 3));
        assertEquals(List.of(), ListExtensions.thinList(ten, 0));
        assertSame(ten, ListExtensions.thinList(ten, 10));
        assertThrows(IllegalArgumentException.class, () -> ListExtensions.thinList(ten, -1));
    }

    @Test
    public void smallHelpers() {
        // 605 minutes is 10 hours and 5 minutes; hours are not zero-padded, as "0:00" shows, and
        // 1440, one full day, is out of range and prints "???".
        assertEquals("10:05", MinuteOfDay.INSTANCE.format(605));
        assertEquals("0:00", MinuteOfDay.INSTANCE.format(0));
        assertEquals("???", MinuteOfDay.INSTANCE.format(1440));

        assertEquals(new Pair<>(2, 5), RangeExtensions.ordered(new Pair<>(5, 2)));
        Pair<Integer, Integer> ordered = new Pair<>(2, 2);
        // A pair that is already ordered, here with equal parts, comes back as the same instance.
        assertSame(ordered, RangeExtensions.ordered(ordered));

        Set<String> set = new HashSet<>();
        SetExtensions.toggle(set, "a");
        assertEquals(Set.of("a"), set);
        SetExtensions.toggle(set, "a");
        assertTrue(set.isEmpty());

        assertTrue(TimeZoneExtensions.describe(TimeZone.getTimeZone("Europe/Berlin")).endsWith(" (Europe/Berlin)"));
    }

    private static WeekSchedule schedule(int[] minutes, ScheduleEntry... entries) {
        BitSet bits = new BitSet();
        // Each set bit marks one minute of the week as active.
        for (int minute : minutes) bits.set(minute);
        return new WeekSchedule(new WeekSchedule.Data(new WeekSchedule.Minutes(bits)), Arrays.asList(entries));
    }

    @Test
    public void nextOccurrenceIsTheEarliestMarkedMinuteOrWindow() {
        // Tuesday (bit 1) 08:00-09:59 and a disabled Monday window
        ScheduleEntry tuesday = new ScheduleEntry(true, 0b10, 480, 599);
        // A window covering all of Monday, but disabled, so it must not count.
        ScheduleEntry disabled = new ScheduleEntry(false, 0b1, 0, 1439);
        // From minute 100 the Tuesday window opens at 1440 + 480 = 1920, earlier than the marked
        // minute 5000; the disabled Monday window is ignored although it covers 100.
        assertEquals(Integer.valueOf(1920), ScheduleUtils.nextOccurrence(schedule(new int[] {5000}, tuesday, disabled), 100));
        // 2000 lies inside Tuesday's window from 1920 to 2039, so the answer is the start minute
        // itself.
        assertEquals(Integer.valueOf(2000), ScheduleUtils.nextOccurrence(schedule(new int[0], tuesday), 2000));
        // The marked minute 1000 comes before the window at 1920 and wins.
        assertEquals(Integer.valueOf(1000), ScheduleUtils.nextOccurrence(schedule(new int[] {1000}, tuesday), 100));
        // past Monday's window, the eighth day bit (next week's Monday) is the next one
        assertEquals(Integer.valueOf(7 * 1440), ScheduleUtils.nextOccurrence(schedule(new int[0], new ScheduleEntry(true, 0b10000001, 0, 10)), 20));
        // At 2100 Tuesday's window is over, the Monday window is disabled and the marked minute 50
        // lies behind, so there is no next occurrence.
        assertNull(ScheduleUtils.nextOccurrence(schedule(new int[] {50}, tuesday, disabled), 2100));
    }
}
