/*
 * Settings interactor that keeps a Context alongside the preferences and API service it passes to
 * DependencyHolder. Its own operation hands the reminder time to ReminderAlarmManager.
 */
package entry;

import android.content.Context;

import app.entry.Entry;
import app.prefs.AppPreferences;
import app.ui.base.DependencyHolder;

import com.valvidor.reading.data.network.NetworkService;
import com.valvidor.reading.infrastructure.notification.ReminderAlarmManager;

import javax.inject.Inject;

/**
 * Settings interactor: the shared preferences, the API service and the reminder alarm.
 */
public class EntryImpl extends DependencyHolder implements Entry {

    /**
     * Only used to schedule the reminder alarm.
     */
    private final Context context;

    @Inject
    public EntryImpl(Context context, AppPreferences preferences, NetworkService apiService) {
        super(preferences, apiService);
        this.context = context;
    }

    @Override
    public void scheduleDailyReminder(int hour, int minute) {
        // Hour and minute are passed on unchanged, with no range check here.
        ReminderAlarmManager.scheduleDailyReminder(context, hour, minute);
    }
}
