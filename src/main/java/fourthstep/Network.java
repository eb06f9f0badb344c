package fourthstep;

import app.ui.base.Dependencies;

/**
 * Interactor of the reminder step: schedules the daily study reminder.
 */
public interface Network extends Dependencies {

    void scheduleDailyReminder(int hour, int minute);
}
