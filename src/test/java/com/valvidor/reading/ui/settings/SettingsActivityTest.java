/*
 * Drives SettingsActivity under Robolectric and checks its settings. A reminder time is picked
 * through the time dialog, the alarm is read from the shadow AlarmManager, and its saved intent is
 * fed to NotificationBroadcastReceiver to inspect the posted notification. The hide-translations
 * switch is checked through the stored study plan. A theme is picked from the list, then App is
 * started again to see that dark mode holds. The helpers open the screen, pick a time, and turn an
 * alarm's trigger time into hour and minute.
 */
package com.valvidor.reading.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import app.prefs.AppPreferencesImpl;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import com.valvidor.reading.App;
import com.valvidor.reading.R;
import com.valvidor.reading.infrastructure.notification.NotificationBroadcastReceiver;
import com.valvidor.reading.ui.home.HomeActivity;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * The application context, used for system services and for reading stored preferences.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    // Home's menu opens it with no extras.
    private static SettingsActivity open() {
        // setup() runs the activity through create, start and resume, so its views can be clicked
        // at once.
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private static void pickReminderTime(SettingsActivity settings, int hour, int minute) {
        settings.findViewById(R.id.txtReminderTime).performClick();
        // The cast fails unless the click just showed a TimePickerDialog.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-thread work queued by the positive button before any alarm or label is
        // checked.
        ShadowLooper.idleMainLooper();
    }

    private List<ScheduledAlarm> alarms() {
        // The shadow lists the alarms currently scheduled, so a cancelled alarm no longer appears
        // here.
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    private static int[] hourAndMinute(ScheduledAlarm alarm) {
        // Calendar.getInstance uses the default time zone, so a trigger set for 18:30 local time
        // reads back as {18, 30} whatever day it falls on.
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(alarm.triggerAtTime);
        return new int[]{time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE)};
    }

    @Test
    public void aReminderAt1830RingsThenAndItsNotificationOpensHome() {
        pickReminderTime(open(), 18, 30);
        ScheduledAlarm alarm = alarms().get(0);
        assertEquals(18, hourAndMinute(alarm)[0]);
        assertEquals(30, hourAndMinute(alarm)[1]);

        // Calling onReceive with the alarm's saved intent stands in for the alarm firing, with no
        // clock advanced.
        new NotificationBroadcastReceiver().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, posted.size());
        // The notification's tap target is read from the intent saved in its contentIntent.
        Intent opens = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void aNewReminderTimeCancelsTheOldAlarm() {
        SettingsActivity settings = open();
        pickReminderTime(settings, 18, 30);
        // A second pick on the same screen: one alarm left means the 18:30 alarm was removed, not
        // added to.
        pickReminderTime(settings, 7, 15);
        assertEquals(1, alarms().size());
        assertEquals(7, hourAndMinute(alarms().get(0))[0]);
        // The label shows the hour zero-padded to two digits.
        assertEquals("07:15", ((TextView) settings.findViewById(R.id.txtReminderTime)).getText().toString());
    }

    @Test
    public void hidingTranslationsIsWhatTheReadingScreenThenReads() {
        open().findViewById(R.id.switchHideTranslations).performClick();
        // A fresh AppPreferencesImpl reads the stored study plan, so the check is on what was
        // saved, not on the screen's own fields.
        assertTrue(new AppPreferencesImpl(app, "yds_readers_pref").getStudyPlan().isHideTranslationActive());
    }

    // A theme choice recreates every screen AppCompat holds. Screens that other tests left open
    // would be recreated too, so this test runs in a sandbox of its own (another graphics mode).
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theDarkThemeHoldsForScreensOpenedAfterAndForTheNextStart() {
        SettingsActivity settings = open();
        settings.findViewById(R.id.txtTheme).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Lets the theme change and the recreation it triggers run before the next screen opens.
        ShadowLooper.idleMainLooper();
        assertDark(open());

        // The next start of the process: the night mode is unset until the app sets it.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        // onCreate runs again on the same App instance, so the dark mode must come from what was
        // saved.
        App.getInstance().onCreate();
        assertDark(open());
        assertEquals("Koyu", ((TextView) open().findViewById(R.id.txtTheme)).getText().toString());
    }

    private static void assertDark(SettingsActivity screen) {
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                screen.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // The cast requires the window background to be a plain colour. A luminance below 0.1 on
        // the 0-to-1 scale means a near-black background.
        int background = ((ColorDrawable) screen.getWindow().getDecorView().getBackground()).getColor();
        assertTrue(Color.luminance(background) < 0.1f);
    }
}
