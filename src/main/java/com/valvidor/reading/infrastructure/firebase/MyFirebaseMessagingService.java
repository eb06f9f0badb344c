package com.valvidor.reading.infrastructure.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.valvidor.reading.data.model.Settings;

import logging.Logger;
import app.prefs.AppPreferences;
import app.prefs.AppPreferencesImpl;

import javax.inject.Inject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Inject AppPreferences preferences;
    private Settings settings;

    @Override
    public void onNewToken(String token) {
        Logger.debug("##FIREBASE NOTF: ", "Refreshed token: %s", token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Replaces the injected instance on every message. Keep the file name equal to the
        // receiver's and the alarm code's so all of them read the same data.
        preferences = new AppPreferencesImpl(getApplicationContext(),
                "yds_readers_pref");

        settings = preferences.getStudyPlan();

    }
}
