/*
 * Schedules alarms that broadcast to NotificationBroadcastReceiver. The daily study reminder uses
 * request code 999, and one-off exact alarms use request code 1003. scheduleDailyReminder first
 * cancels the existing reminder, then picks the next occurrence of the given hour and minute plus
 * five seconds and sets a 24-hour repeating alarm. scheduleReminderFromPreferences reads the hour
 * and minute from stored preferences and hands them to scheduleDailyReminder.
 */
package com.valvidor.reading.infrastructure.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.valvidor.reading.data.model.ExtendedDate;

import logging.Logger;
import app.prefs.AppPreferences;
import app.prefs.AppPreferencesImpl;
import app.util.DateUtils;

public class ReminderAlarmManager {

    static void scheduleReminderFromPreferences(Context context) {
        AppPreferences preferences = new AppPreferencesImpl(context, "yds_readers_pref");

        // The hour and minute are passed on as stored, with no range check in this class.
        int hour = preferences.getIntByKey("key_user_reminder_preference_hour");

        int minute = preferences.getIntByKey("key_user_reminder_preference_minute");

        scheduleDailyReminder(context, hour, minute);
    }

    public static void scheduleExactAlarm(Context context, ExtendedDate date, String action) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, NotificationBroadcastReceiver.class);
        intent.setAction(action);

        PendingIntent pendingIntent;

        // From Android 12 (S) on, a PendingIntent must declare its mutability, so FLAG_IMMUTABLE
        // is added there. Every exact alarm uses request code 1003, so FLAG_CANCEL_CURRENT voids
        // an earlier pending intent for the same action, and that earlier alarm no longer
        // delivers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(
                    context,
                    1003,
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );
        } else {
            pendingIntent = PendingIntent.getBroadcast(
                    context,
                    1003,
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT
            );
        }
        Logger.debug("Alarm millis: %s", date.toString());

        // getSystemService can return null, in which case no alarm is set and no error is
        // reported.
        if (alarmManager != null) {
            // Fires once at the date's epoch milliseconds in wall-clock time and wakes the device
            // if it is asleep.
            alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    date.toMillis(),
                    pendingIntent
            );
        }
    }

    public static void scheduleDailyReminder(Context context, int hour, int minute) {
        // Cancels the previous daily reminder first, so changing the time leaves only one
        // repeating alarm.
        cancelAlarm(context, 999);

        ExtendedDate firstTriggerMillis = DateUtils.todayAtTime(hour, minute).plusSeconds(5);

        // Example: a call at 21:00 for 20:30 gives 20:30:05 today, which has already passed, so
        // the alarm moves to 20:30:05 tomorrow. A call at 20:00 for the same time keeps today.
        if (firstTriggerMillis.isBeforeNow()) {
            firstTriggerMillis = new ExtendedDate(firstTriggerMillis.plusDays(
                    1).toMillis());
            Logger.debug("## Reminder zamanı geçmiş. Sonraki güne ayarlandı: %s",
                    firstTriggerMillis.toString());
        } else {
            Logger.debug("## Reminder bugüne ayarlandı: %s", firstTriggerMillis.toString());
        }

        // 24*60*60*1000 is 86,400,000 ms. The int product fits within int range before it widens
        // to long.
        final long INTERVAL_24_HOURS = 24 * 60 * 60 * 1000;

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, NotificationBroadcastReceiver.class);
        intent.setAction("com.valvidor.vocabbuilder.STUDY_REMINDER");

        PendingIntent pendingIntent;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(
                    context,
                    999,
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE
            );
        } else {
            pendingIntent = PendingIntent.getBroadcast(
                    context,
                    999,
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT
            );
        }

        if (alarmManager != null) {
            // The alarm repeats every 24 hours from the first trigger. On newer Android versions,
            // the system may deliver repeating alarms inexactly.
            alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    firstTriggerMillis.toMillis(),
                    INTERVAL_24_HOURS,
                    pendingIntent
            );
        }
    }

    /**
     * Rebuilds a PendingIntent with the same receiver, the STUDY_REMINDER action and the given
     * request code, which is what AlarmManager.cancel matches on. Because the action is fixed,
     * this cancels only reminder alarms and never exact alarms set with another action.
     */
    private static void cancelAlarm(Context context, int requestCode) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, NotificationBroadcastReceiver.class);
        intent.setAction("com.valvidor.vocabbuilder.STUDY_REMINDER");

        PendingIntent pendingIntent;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(
                    context,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );
        } else {
            pendingIntent = PendingIntent.getBroadcast(
                    context,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
            );
        }

        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
        }
    }
}
