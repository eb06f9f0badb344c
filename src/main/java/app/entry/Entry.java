package app.entry;

import app.ui.base.Dependencies;

/**
 * Interactor of the settings screen: the preferences hold the settings, the alarm manager the
 * daily reminder.
 */
public interface Entry extends Dependencies {

    void scheduleDailyReminder(int hour, int minute);
}
