/*
 * Reminder step presenter that stores the chosen time in the preferences and as text in the
 * settings, schedules the daily reminder through the interactor, then tells the view setup is
 * complete.
 */
package fourthstep;

import com.valvidor.reading.data.model.Settings;
import com.valvidor.reading.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Locale;

import javax.inject.Inject;

import scheduling.SchedulerProvider;

/**
 * Reminder step presenter: stores the reminder time ("key_user_reminder_preference_hour/minute"
 * and the settings' reminder text) and schedules the daily reminder.
 */
public class NetworkCacheSource<V extends NetworkKey, I extends Network> extends BasePresenter<V, I> implements NetworkCache<V, I> {

    @Inject
    public NetworkCacheSource(I mvpInteractor, SchedulerProvider schedulerProvider, CompositeDisposable appResources) {
        super(mvpInteractor, schedulerProvider, appResources);
    }

    @Override
    public void setReminderTime(int hour, int minute) {
        getMvpInteractor().getDataManager().setReminderTime(hour, minute);
        Settings settings = getSettings();
        // Zero-padded 24-hour text with US digits, e.g. hour 7 and minute 5 give "07:05".
        settings.setStudyReminderTimeAsString(String.format(Locale.US, "%02d:%02d", hour, minute));
        setSettings(settings);
        getMvpInteractor().scheduleDailyReminder(hour, minute);
        // The view hears of completion only after the time is stored and the reminder is
        // scheduled.
        getView().onSetupComplete();
    }
}
