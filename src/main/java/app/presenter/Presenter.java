/*
 * Contract with two steps: bind attaches a ScheduleEntry, and release ends that binding.
 */
package app.presenter;

import schedule.ScheduleEntry;

public interface Presenter {
    void bind(ScheduleEntry entry);

    void release();
}
