/*
 * Finds the shortest session time still allowed for one category on one weekday across all
 * matching schedule rules. Each enabled rule contributes either the time left in a still running
 * session, from a matching SessionDuration record, or its full maximum, and minOfNullable folds
 * these into one minimum; null means no rule applied.
 */
package app.sync2;

import model.SessionDuration;
import model.ScheduleEntry;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class RuleScheduler {
  public static final RuleScheduler instance = new RuleScheduler();

  private RuleScheduler() {
  }

  public final Long calculateNextTime(List rules, List durationsOfCategory, int categoryBit, int weekday, long nowInSeconds) {
    Intrinsics.checkNotNullParameter(rules, "rules");
    Intrinsics.checkNotNullParameter(durationsOfCategory, "durationsOfCategory");
    Long minTime = null;
    Iterator ruleIterator = rules.iterator();

    while(ruleIterator.hasNext()) {
      ScheduleEntry rule = (ScheduleEntry)ruleIterator.next();
      // Bit categoryBit of the rule's mask must be set, so categoryBit 2 needs mask bit value 4;
      // the weekday must lie within the rule's inclusive range.
      if (rule.isSessionLimitEnabled() && (rule.getBitMask() & 1 << categoryBit) != 0 && rule.getRangeStart() <= weekday && rule.getRangeEnd() >= weekday) {
        Iterator durationIterator = durationsOfCategory.iterator();

        Object candidate;
        while(true) {
          if (!durationIterator.hasNext()) {
            candidate = null;
            break;
          }

          candidate = durationIterator.next();
          SessionDuration duration = (SessionDuration)candidate;
          boolean matches = false;
          // A record matches only when its range and both durations equal the rule's and lastUsage
          // plus pauseDuration is still later than now; the first such record wins.
          if (duration.getRangeStart() == rule.getRangeStart() && duration.getRangeEnd() == rule.getRangeEnd() && duration.getMaxSessionDuration() == rule.getMaxSessionDuration() && duration.getPauseDuration() == rule.getPauseDuration() && duration.getLastUsage() + duration.getPauseDuration() > nowInSeconds) {
            matches = true;
          }

          if (matches) {
            break;
          }
        }

        // Remaining time of a still running session, else the full session duration of the rule
        SessionDuration matchedDuration = (SessionDuration)candidate;
        // Example: max 1800 with 1200 already used gives 600, while 2000 used is clamped to 0
        // instead of going negative.
        long nextDuration = matchedDuration != null ? RangesKt.coerceAtLeast(matchedDuration.getMaxSessionDuration() - matchedDuration.getSessionDuration(), 0L) : rule.getMaxSessionDuration();
        minTime = instance.minOfNullable(minTime, nextDuration);
      }
    }

    return minTime;
  }

  /**
   * Null means no value: both null gives null, one null gives the other, otherwise the smaller, so
   * minOfNullable(null, 600) is 600.
   */
  public final Long minOfNullable(Long a, Long b) {
    if (a == null && b == null) {
      return null;
    } else if (a == null) {
      return b;
    } else {
      return b == null ? a : RangesKt.coerceAtMost(a, b);
    }
  }
}
