/*
 * Turns incoming push messages into local notifications, but only when the user has notifications
 * enabled. On each message, onMessageReceived loads the study plan from a named preferences file.
 * When the message data also carries a targetId, it builds an intent for that target, wraps it in
 * a notification with the title and text taken from the data map, and shows it under a random id.
 * A refreshed token is only logged.
 */
package com.valvidor.reading.infrastructure.firebase;

import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.valvidor.reading.data.model.NotificationData;
import com.valvidor.reading.data.model.Settings;

import logging.Logger;
import app.prefs.AppPreferences;
import app.prefs.AppPreferencesImpl;
import app.notification.NotificationHelper;

import java.util.Map;
import java.util.Random;

import javax.inject.Inject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Inject AppPreferences preferences;
    private Settings settings;

    @Override
    public void onNewToken(String token) {
        Logger.debug("##FIREBASE NOTF: Refreshed token: %s", token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Rebuilt on every message and assigned over the injected field, so the settings read next
        // always come from this named preferences file.
        preferences = new AppPreferencesImpl(getApplicationContext(),
                "yds_readers_pref");

        settings = preferences.getStudyPlan();

        // The message's target picks the screen its notification opens (4 premium, 11 settings...).
        Map<String, String> data = remoteMessage.getData();
        if (settings.isNotificationsOpen() && data.containsKey("targetId")) {
            NotificationHelper notificationHelper = new NotificationHelper(this);
            // The random id falls in 0 to 543253, so separate messages usually get separate
            // notifications instead of replacing one another.
            int notificationId = new Random().nextInt(543254);
            // parseInt throws NumberFormatException when targetId is not a decimal integer. When
            // extras is absent, the map returns null and null is passed on.
            Intent intent = NotificationData.createIntent(this, Integer.parseInt(data.get("targetId")), data.get("extras"));
            NotificationCompat.Builder notification = notificationHelper.buildNotification(notificationId,
                    "com.valvidor.ydscikmissorular.NEW_CONTENT_C01",
                    data.get("notificationTitle"), data.get("notificationText"), intent, null);
            notificationHelper.show(notificationId, notification);
        }
    }
}
