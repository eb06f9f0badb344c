/*
 * Handles the study reminder, dismiss and discount broadcasts that ReminderAlarmManager and the
 * notifications send to this receiver. Each onReceive reloads the preferences, user stats, study
 * settings and notification helper into fields, then dispatches on the intent action. A study
 * reminder advances a stored shown-count and shows a reminder. A dismiss only logs an analytics
 * event. A discount logs an event and shows a discount notification to users for whom isReady is
 * false. The public helpers read those fields, so they rely on onReceive having set them first.
 */
package com.valvidor.reading.infrastructure.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import app.config.AppFlags;
import app.notification.NotificationHelper;
import app.prefs.AppPreferences;
import app.prefs.AppPreferencesImpl;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valvidor.reading.data.model.ShownStatus;
import com.valvidor.reading.data.model.Settings;
import com.valvidor.reading.data.model.StudySession;
import com.valvidor.reading.data.model.UserStats;
import com.valvidor.reading.ui.home.HomeActivity;

import dagger.android.AndroidInjection;
import dagger.android.DaggerBroadcastReceiver;

import java.util.Random;

public class NotificationBroadcastReceiver extends DaggerBroadcastReceiver {

    private AppPreferences preferences;
    NotificationHelper notificationHelper;
    private UserStats userStats;
    private Settings userSettings;
    private FirebaseAnalytics analytics;


    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection runs before the base class handles the broadcast. Every field used below is
        // then assigned by hand, so none of them depends on the injection.
        AndroidInjection.inject(this, context);
        super.onReceive(context, intent);

        analytics = FirebaseAnalytics.getInstance(context);
        // Sets the analytics session timeout to 5000 milliseconds on every broadcast received.
        analytics.setSessionTimeoutDuration(5000);

        preferences = new AppPreferencesImpl(context, "yds_readers_pref");

        notificationHelper = new NotificationHelper(context);

        userStats = preferences.getReadingProgress();

        userSettings = preferences.getStudyPlan();

        String action = intent.getAction();

        // An intent without an action has nothing to dispatch, so nothing is shown or logged.
        if (action == null) return;

        switch (action) {
            case "com.valvidor.vocabbuilder.STUDY_REMINDER":
                ShownStatus status = preferences.getStudyReminderStatus();
                // COMPLETED is terminal. After three reminders have been shown, every later alarm
                // returns here without showing anything.
                if (status == ShownStatus.COMPLETED) return;
                if (userSettings.isNotificationsOpen() && userSettings.isStudyReminderOn()) {
                    // The status is advanced and saved before the reminder is built, so the
                    // reminder carries the new step. For example, the first alarm goes from
                    // NOT_SHOWN and shows with SHOWN_ONCE. When notifications or the reminder are
                    // switched off, the status does not advance.
                    status = advanceReminderStatus(status);
                    showStudyReminder(preferences.getStudySession(), status);
                }

                break;

            case "com.valvidor.vocabbuilder.DISMISS_REMINDER":
                logAnalyticsEvent("reminder_notf_dismiss",
                        buildAnalyticsBundle(userStats));
                break;
            case "com.valvidor.vocabbuilder.DISCOUNT":
                // The event is logged before the premium check, so it is recorded even when no
                // notification follows.
                logAnalyticsEvent("discount_notf_shown", buildAnalyticsBundle(userStats));
                if (!preferences.isReady()) {
                    showDiscountNotification(context);
                }
                break;
        }
    }

    /**
     * Builds a notification that opens HomeActivity with CLEAR_TOP. Dismissing it sends a
     * DISMISS_REMINDER broadcast back to this receiver, which only logs an event.
     */
    public void showDiscountNotification(Context context) {

        int notificationId = new Random().nextInt(543254);

        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Intent dismissIntent = new Intent(context, NotificationBroadcastReceiver.class);
        dismissIntent.setAction("com.valvidor.vocabbuilder.DISMISS_REMINDER");
        PendingIntent dismissPendingIntent =
                PendingIntent.getBroadcast(context, 0, dismissIntent,
                        PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder notification = notificationHelper.buildNotification(
                notificationId,
                "com.valvidor.ydscikmissorular.NEW_CONTENT_C01",
                "%25 indirim sona eriyor",
                "%25 indirimli yıllık abonelik fırsatını kaçırmayın. İndirimin bitmesine 1 saat kaldı.", intent, dismissPendingIntent);

        // The notification is shown only when the helper returned a builder. When the helper
        // returns null, nothing appears.
        if (notification != null) notificationHelper.show(notificationId, notification);

    }

    /**
     * Passes the user's name from preferences and the stats loaded by onReceive, so this must run
     * after onReceive has set preferences, userStats and notificationHelper.
     */
    public void showStudyReminder(StudySession session, ShownStatus status) {
        int notificationId = new Random().nextInt(543254);

        NotificationCompat.Builder notification = notificationHelper.buildReminderNotification
                (
                        notificationId,
                        status,
                        session,
                        preferences.getUser().getName(),
                        "com.valvidor.ydscikmissorular.NEW_CONTENT_C01",
                        userStats);

        if (notification != null) notificationHelper.show(notificationId, notification);
    }

    public void saveReminderStatus(ShownStatus shownStatus) {
        preferences.setStudyReminderStatus(shownStatus);
    }

    /**
     * Moves one step along NOT_SHOWN, SHOWN_ONCE, SHOWN_TWO_TIMES and COMPLETED, saving each new
     * step. Any other value, COMPLETED included, is returned unchanged and not saved. A null
     * status throws NullPointerException at the switch.
     */
    public ShownStatus advanceReminderStatus(ShownStatus shownStatus) {
        switch (shownStatus) {
            case NOT_SHOWN:
                shownStatus = ShownStatus.SHOWN_ONCE;
                saveReminderStatus(shownStatus);
                break;
            case SHOWN_ONCE:
                shownStatus = ShownStatus.SHOWN_TWO_TIMES;
                saveReminderStatus(shownStatus);
                break;

            case SHOWN_TWO_TIMES:
                shownStatus = ShownStatus.COMPLETED;
                saveReminderStatus(shownStatus);
                break;

        }
        return shownStatus;
    }

    public void logAnalyticsEvent(String eventName, Bundle params) {
        // The event is skipped entirely while AppFlags.analyticsDisabled is set.
        if(!AppFlags.analyticsDisabled) {
            analytics.logEvent(eventName, params);
        }
    }

    /**
     * user_type is "premium" when isReady is true and "free" otherwise. The other three values are
     * copied from the given stats, which must not be null.
     */
    public Bundle buildAnalyticsBundle(UserStats stats) {
        Bundle bundle = new Bundle();
        bundle.putString("user_type", preferences.isReady() ? "premium" : "free");
        bundle.putInt("broken_sessions", stats.getBrokenStudySessions());
        bundle.putInt("days_since_first_install", stats.getHowManyDaysHasItBeenSinceFirstInstall());
        bundle.putInt("wrong_answers", stats.getCountOfWrongAnswers());
        return bundle;
    }

}
