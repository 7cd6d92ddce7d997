/*
 * Builds the default schedule rules for a new category with the Robolectric application context.
 * It checks the labels, the exact field values of each generated entry, and that every build hands
 * out fresh entry ids.
 */
package app.category;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import schedule.ScheduleEntry;

@RunWith(RobolectricTestRunner.class)
public class CategoryRulesTest {
    @Test
    public void defaultRulesAndLabelsForANewCategory() {
        CategoryRules rules = CategoryRules.Companion.getInstance(ApplicationProvider.getApplicationContext());
        assertEquals("Games", rules.getGamesLabel());
        assertEquals("Allowed", rules.getAllowedLabel());

        // The masks 31, 96 and 127 set the low five bits, the next two bits, and all seven bits.
        // The limits are 30 min, 3 h and 6 h in milliseconds. In the ranges, 0-1439 covers a whole
        // day, 0-359 ends at 05:59 and 1080 starts at 18:00.
        List<ScheduleEntry> built = rules.buildRules("cat1");
        List<String> seen = new ArrayList<>();
        Set<String> ids = new HashSet<>();
        for (ScheduleEntry e : built) {
            seen.add(e.getCategoryId() + " " + e.getApplyToExtraTimeUsage() + " " + e.getDayMask() + " "
                    + e.getMaximumTimeInMillis() + " " + e.getStartMinuteOfDay() + "-" + e.getEndMinuteOfDay() + " " + e.getPerDay());
            ids.add(e.getId());
        }
        assertEquals(List.of(
                "cat1 false 31 1800000 0-1439 true",
                "cat1 false 96 10800000 0-1439 true",
                "cat1 false 127 21600000 0-1439 false",
                "cat1 true 31 0 0-359 false",
                "cat1 true 31 0 1080-1439 false",
                "cat1 true 96 0 0-539 false",
                "cat1 true 96 0 1200-1439 false"), seen);
        // A second build of the same category adds seven more distinct ids, 7 + 7 = 14, so ids are
        // never reused between builds.
        for (ScheduleEntry e : rules.buildRules("cat1")) {
            ids.add(e.getId());
        }
        assertEquals(14, ids.size());
    }
}
