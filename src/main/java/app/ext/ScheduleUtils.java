package app.ext;

import kotlin.ranges.RangesKt;
import j6.ScheduleEntry;
import k6.WeekSchedule;
import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

public abstract class ScheduleUtils {
    @Nullable
    public static final Integer nextOccurrence(@NotNull final WeekSchedule weekSchedule, final int minute) {
        // Marked minutes at or after minute. A result of -1 becomes MAX_VALUE, the "none" sentinel.
        int nextSetBit = weekSchedule.getData().getMinutes().getBits().nextSetBit(minute);
        if (nextSetBit < 0) {
            nextSetBit = Integer.MAX_VALUE;
        }
        Iterable<ScheduleEntry> entries = weekSchedule.getEntries();
        ArrayList occurrences = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
        for (ScheduleEntry scheduleEntry : entries) {
            // Disabled entries and entries with no later window keep MAX_VALUE.
            int occurrence = Integer.MAX_VALUE;
            if (scheduleEntry.isEnabled()) {
                // Eight day slots of 1440 minutes each, so a window can wrap into the next week
                for (int day = 0; day < 8; day++) {
                    if ((scheduleEntry.getDayMask() & (1 << day)) != 0) {
                        int dayOffset = day * 1440;
                        int windowStart = dayOffset + scheduleEntry.getStartMinute();
                        int windowEnd = dayOffset + scheduleEntry.getEndMinute();
                        // Both bounds are inclusive, so a minute inside a window counts as now.
                        if (windowStart <= minute && minute <= windowEnd) {
                            occurrence = minute;
                            break;
                        }
                        // Days are tried in ascending order, so the earliest later start wins.
                        // Example: day bit 1 with start 480 gives 1920 when minute is 100.
                        if (minute < windowStart) {
                            occurrence = windowStart;
                            break;
                        }
                    }
                }
            }
            occurrences.add(Integer.valueOf(occurrence));
        }
        Integer earliest = CollectionsKt.minOrNull((Iterable<Integer>) occurrences);
        int result = RangesKt.coerceAtMost(earliest != null ? earliest.intValue() : Integer.MAX_VALUE, nextSetBit);
        // Null means neither the bits nor any entry produced a minute.
        if (result == Integer.MAX_VALUE) {
            return null;
        }
        return Integer.valueOf(result);
    }
}
