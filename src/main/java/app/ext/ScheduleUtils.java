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
    public static final Integer nextOccurrence(@NotNull final WeekSchedule weekSchedule, final int i) {
        // Marked minutes at or after i. A result of -1 becomes MAX_VALUE, the "none" sentinel.
        int nextSetBit = weekSchedule.getData().getMinutes().getBits().nextSetBit(i);
        if (nextSetBit < 0) {
            nextSetBit = Integer.MAX_VALUE;
        }
        Iterable<ScheduleEntry> entries = weekSchedule.getEntries();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
        for (ScheduleEntry scheduleEntry : entries) {
            // Disabled entries and entries with no later window keep MAX_VALUE.
            int occurrence = Integer.MAX_VALUE;
            if (scheduleEntry.isEnabled()) {
                // Eight day slots of 1440 minutes each, so a window can wrap into the next week
                for (int i2 = 0; i2 < 8; i2++) {
                    if ((scheduleEntry.getDayMask() & (1 << i2)) != 0) {
                        int dayOffset = i2 * 1440;
                        int windowStart = dayOffset + scheduleEntry.getStartMinute();
                        int windowEnd = dayOffset + scheduleEntry.getEndMinute();
                        // Both bounds are inclusive, so a minute inside a window counts as now.
                        if (windowStart <= i && i <= windowEnd) {
                            occurrence = i;
                            break;
                        }
                        // Days are tried in ascending order, so the earliest later start wins.
                        // Example: day bit 1 with start 480 gives 1920 when i is 100.
                        if (i < windowStart) {
                            occurrence = windowStart;
                            break;
                        }
                    }
                }
            }
            arrayList.add(Integer.valueOf(occurrence));
        }
        Integer num = (Integer) CollectionsKt.minOrNull((Iterable<Integer>) arrayList);
        int result = RangesKt.coerceAtMost(num != null ? num.intValue() : Integer.MAX_VALUE, nextSetBit);
        // Null means neither the bits nor any entry produced a minute.
        if (result == Integer.MAX_VALUE) {
            return null;
        }
        return Integer.valueOf(result);
    }
}
