/*
 * Reminder step interactor that keeps the injected Context next to DependencyHolder's preferences
 * and network service, and passes reminder scheduling to ReminderAlarmManager.
 */
package fourthstep;

import android.content.Context;

import app.prefs.AppPreferences;
import app.ui.base.DependencyHolder;

import com.valvidor.reading.data.network.NetworkService;
import com.valvidor.reading.infrastructure.notification.ReminderAlarmManager;

import javax.inject.Inject;

public class NetworkSource extends DependencyHolder implements Network {

    /**
     * Needed only to hand to ReminderAlarmManager when scheduling.
     */
    private final Context context;

    @Inject
    public NetworkSource(Context context, AppPreferences appPreferences, NetworkService networkService) {
        super(appPreferences, networkService);
        this.context = context;
    }

    @Override
    public void scheduleDailyReminder(int hour, int minute) {
        ReminderAlarmManager.scheduleDailyReminder(context, hour, minute);
    }
}
