/*
 * Pairs a week's individually marked minutes with its list of windows. Both parts are stored as
 * given and returned as the same objects, and nothing here merges them or checks one against the
 * other.
 */
package k6;

import j6.ScheduleEntry;

import java.util.BitSet;
import java.util.List;

/** A week schedule: single marked minutes of the week (bit n = minute n after the week's start) and windows. */
public final class WeekSchedule {
    private final Data data;
    private final List<ScheduleEntry> entries;

    public WeekSchedule(Data data, List<ScheduleEntry> entries) {
        this.data = data;
        this.entries = entries;
    }

    public final Data getData() {
        return data;
    }

    public final List<ScheduleEntry> getEntries() {
        return entries;
    }

    public static final class Data {
        private final Minutes minutes;

        public Data(Minutes minutes) {
            this.minutes = minutes;
        }

        public final Minutes getMinutes() {
            return minutes;
        }
    }

    public static final class Minutes {
        /**
         * A full week spans bits 0 to 10079, since 7 × 24 × 60 = 10080 minutes, and the start of
         * the week's second day is bit 1440.
         */
        private final BitSet bits;

        public Minutes(BitSet bits) {
            this.bits = bits;
        }

        public final BitSet getBits() {
            return bits;
        }
    }
}
