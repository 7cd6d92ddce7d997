package app.presenter;

import app.model.ScheduleEntry;

/**
 * bind takes one ScheduleEntry; release takes no argument and returns nothing.
 */
public interface Presenter {
    void bind(ScheduleEntry entry);

    void release();
}
