package entry;

import app.entry.Entry;
import app.util.ThemeSwitcher;
import app.entry.EntryMapper;

import com.valvidor.reading.data.model.Settings;
import com.valvidor.reading.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Locale;

import javax.inject.Inject;

import scheduling.SchedulerProvider;

/**
 * Settings presenter. The reminder time is kept both as hour and minute (read when the alarm is
 * set again) and as the settings' "HH:mm" text; the theme under "dark_mode_status".
 */
public class EntryMapperImpl<V, I extends Entry> extends BasePresenter<V, I> implements EntryMapper<V, I> {

    @Inject
    public EntryMapperImpl(I mvpInteractor, SchedulerProvider schedulerProvider,
                           CompositeDisposable compositeDisposable) {
        super(mvpInteractor, schedulerProvider, compositeDisposable);
    }

    @Override
    public void setReminderTime(int hour, int minute) {
        getMvpInteractor().getDataManager().setReminderTime(hour, minute);
        Settings settings = getSettings();
        settings.setStudyReminderTimeAsString(String.format(Locale.US, "%02d:%02d", hour, minute));
        setSettings(settings);
        getMvpInteractor().scheduleDailyReminder(hour, minute);
    }

    @Override
    public String getTheme() {
        return getMvpInteractor().getDataManager().getDarkModeStatus();
    }

    @Override
    public void setTheme(String theme) {
        getMvpInteractor().getDataManager().setDarkModeStatus(theme);
        new ThemeSwitcher().applyTheme(theme);
    }
}
