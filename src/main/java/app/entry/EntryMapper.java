package app.entry;

import com.valvidor.reading.ui.base.MvpPresenter;

/**
 * Presenter of the settings screen. The reading settings go through getSettings/setSettings.
 */
public interface EntryMapper<V, I extends Entry> extends MvpPresenter<V, I> {

    /**
     * Stores the reminder time and moves the daily reminder to it.
     */
    void setReminderTime(int hour, int minute);

    /**
     * "light", "dark", "auto" or "system".
     */
    String getTheme();

    void setTheme(String theme);
}
