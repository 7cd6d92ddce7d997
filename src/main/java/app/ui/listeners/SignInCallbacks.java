/*
 * Three void callbacks: cancellation, failure carrying two ScheduleEntry values, or one result
 * entry.
 */
package app.ui.listeners;

import schedule.ScheduleEntry;

public interface SignInCallbacks {
    void onCancel();

    void onFailure(ScheduleEntry prompt, ScheduleEntry message);

    void onResult(ScheduleEntry result);
}
