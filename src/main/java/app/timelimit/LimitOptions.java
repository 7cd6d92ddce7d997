/*
 * Holds the fixed, ordered list of limit options offered for selection, built once at class load
 * and shared through a singleton.
 */
package app.timelimit;

import java.util.List;

import app.res.ResourceIds;
import kotlin.collections.CollectionsKt;

public final class LimitOptions {

    public static final LimitOptions INSTANCE = new LimitOptions();

    private LimitOptions() {}

    public static final int $stable = 8;
    /**
     * Five durations in ascending order, then a one-day period end, then the time and date
     * choices. The int products are widened to long, and the largest, 14400000 ms, fits in int.
     */
    private static final List<LimitOption> options =
            CollectionsKt.listOf(
                    new LimitOption.TimedOption.DurationOption(ResourceIds.resId2131886755, 10 * 60 * 1000),
                    new LimitOption.TimedOption.DurationOption(ResourceIds.resId2131886758, 30 * 60 * 1000),
                    new LimitOption.TimedOption.DurationOption(ResourceIds.resId2131886756, 60 * 60 * 1000),
                    new LimitOption.TimedOption.DurationOption(ResourceIds.resId2131886757, 2 * 60 * 60 * 1000),
                    new LimitOption.TimedOption.DurationOption(ResourceIds.resId2131886759, 4 * 60 * 60 * 1000),
                    new LimitOption.TimedOption.PeriodEndOption(ResourceIds.resId2131886764, 1),
                    LimitOption.TimeEndOption.INSTANCE,
                    LimitOption.DateEndOption.INSTANCE
            );

    /**
     * Returns the same list instance on every call.
     */
    public List<LimitOption> getOptions() {
        return options;
    }
}
