/*
 * Models the choices for how long a limit lasts, and each choice builds its display label from
 * Android string resources. Options under TimedOption also turn a start instant and a timezone id
 * into an end instant in epoch milliseconds. They do this by adding a fixed duration, by rolling
 * forward whole calendar days to midnight, or by returning a preset instant. The three singleton
 * options carry only a label.
 */
package app.timelimit;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.TimeZone;

import app.calendar.DateInTimezone;
import app.res.ResourceIds;
import kotlin.jvm.internal.Intrinsics;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

public abstract class LimitOption {

    /**
     * Only the nested classes can call this, so no subclass exists outside this file.
     */
    private LimitOption() {}

    public abstract static class TimedOption extends LimitOption {

        /**
         * Start and result are epoch milliseconds; timezoneId must be non-null, since every
         * override checks it.
         */
        public abstract long resolveEnd(long start, String timezoneId);

        public static final class DurationOption extends TimedOption {
            private final int label;
            private final long duration;

            public DurationOption(int label, long duration) {
                this.label = label;
                this.duration = duration;
            }

            @Override
            public String getLabel(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                String l = context.getString(label);
                Intrinsics.checkNotNullExpressionValue(l, "context.getString(label)");
                return l;
            }

            @Override
            public long resolveEnd(long start, String timezoneId) {
                // The timezone is checked but not used, so a 600000 duration from start 1000 ends
                // at 601000 in any zone.
                Intrinsics.checkNotNullParameter(timezoneId, "timezone");
                return start + duration;
            }
        }

        public static final class PeriodEndOption extends TimedOption {
            private final int label;
            /**
             * Number of calendar days to move forward from the start's day.
             */
            private final int count;

            public PeriodEndOption(int label, int count) {
                this.label = label;
                this.count = count;
            }

            @Override
            public String getLabel(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                String l = context.getString(label);
                Intrinsics.checkNotNullExpressionValue(l, "context.getString(label)");
                return l;
            }

            @Override
            public long resolveEnd(long start, String timezoneId) {
                Intrinsics.checkNotNullParameter(timezoneId, "timezone");
                TimeZone timeZone = TimeZone.getTimeZone(timezoneId);
                Intrinsics.checkNotNullExpressionValue(timeZone, "getTimeZone(timezone)");
                // Finds the calendar day the start falls on in the given zone, so the result
                // depends on the zone as well as the instant.
                DateInTimezone date = DateInTimezone.Companion.atInstant(start, timeZone);
                // With count 1, a start at 15:00 on day N gives 00:00 on day N+1 in that zone.
                // ZoneId.of throws on an id it cannot parse, and going through epoch seconds makes
                // the result a whole multiple of 1000.
                return LocalDate.ofEpochDay(date.getDayOfEpoch()).plusDays(count).atStartOfDay(ZoneId.of(timezoneId)).toEpochSecond() * 1000;
            }
        }

        public static final class FixedEndOption extends TimedOption {
            private final long endTimeMillis;

            public FixedEndOption(long endTimeMillis) {
                this.endTimeMillis = endTimeMillis;
            }

            @Override
            public String getLabel(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                // Formats the end instant with weekday, date, year and time, and passes it as the
                // format argument of the resource string.
                String l = context.getString(
                        ResourceIds.resId2131886765,
                        DateUtils.formatDateTime(
                                context,
                                endTimeMillis,
                                DateUtils.FORMAT_SHOW_TIME |
                                DateUtils.FORMAT_SHOW_WEEKDAY |
                                DateUtils.FORMAT_SHOW_YEAR |
                                DateUtils.FORMAT_SHOW_DATE
                        )
                );
                Intrinsics.checkNotNullExpressionValue(l, "context.getString(\n     …          )\n            )");
                return l;
            }

            @Override
            public long resolveEnd(long start, String timezoneId) {
                Intrinsics.checkNotNullParameter(timezoneId, "timezone");
                // Ignores start, so the end is the same whenever the option is applied.
                return endTimeMillis;
            }
        }
    }

    /**
     * Label-only singleton; since it is not a TimedOption, it offers no way to resolve an end
     * time.
     */
    public static final class TimeEndOption extends LimitOption {
        public static final TimeEndOption INSTANCE = new TimeEndOption();

        private TimeEndOption() {}

        @Override
        public String getLabel(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            String l = context.getString(ResourceIds.resId2131886763);
            Intrinsics.checkNotNullExpressionValue(l, "context.getString(R.stri…ble_time_limits_btn_time)");
            return l;
        }
    }

    public static final class DateEndOption extends LimitOption {
        public static final DateEndOption INSTANCE = new DateEndOption();

        private DateEndOption() {}

        @Override
        public String getLabel(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            String l = context.getString(ResourceIds.resId2131886760);
            Intrinsics.checkNotNullExpressionValue(l, "context.getString(R.stri…ble_time_limits_btn_date)");
            return l;
        }
    }

    /**
     * Another label-only singleton; LimitOptions leaves it out of its list.
     */
    public static final class NoEndTimeOption extends LimitOption {
        public static final NoEndTimeOption INSTANCE = new NoEndTimeOption();

        private NoEndTimeOption() {}

        @Override
        public String getLabel(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            String l = context.getString(ResourceIds.resId2131886762);
            Intrinsics.checkNotNullExpressionValue(l, "context.getString(R.stri…e_limits_btn_no_end_time)");
            return l;
        }
    }

    /**
     * Each concrete option reads its label from a string resource through the given context, which
     * must be non-null.
     */
    public abstract String getLabel(Context context);
}
