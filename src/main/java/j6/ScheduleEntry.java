package j6;

/**
 * A window of a week schedule: on each day whose bit is set in dayMask (bit 0 the first day of the
 * week), the minutes of the day from startMinute to endMinute, both included.
 */
public final class ScheduleEntry {
    private final boolean enabled;
    private final int dayMask;
    private final int startMinute;
    private final int endMinute;

    public ScheduleEntry(boolean enabled, int dayMask, int startMinute, int endMinute) {
        this.enabled = enabled;
        this.dayMask = dayMask;
        this.startMinute = startMinute;
        this.endMinute = endMinute;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final int getDayMask() {
        return dayMask;
    }

    public final int getStartMinute() {
        return startMinute;
    }

    public final int getEndMinute() {
        return endMinute;
    }
}
