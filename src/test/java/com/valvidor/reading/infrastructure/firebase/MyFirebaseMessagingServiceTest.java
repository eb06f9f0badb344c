/*
 * Hands a data-only message straight to a service instance that Robolectric created, and checks
 * that the notification it posts opens the settings screen. The title and text keys are filled,
 * but only where the content intent leads is asserted.
 */
package com.valvidor.reading.infrastructure.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.valvidor.reading.ui.settings.SettingsActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void aMessageForTarget11PostsANotificationThatOpensSettings() {
        // The service reads these data keys; target 11 is the value this test expects to lead to
        // the settings screen.
        Map<String, String> data = new HashMap<>();
        data.put("targetId", "11");
        data.put("notificationTitle", "Yeni ayar");
        data.put("notificationText", "Hatırlatıcı saatini seçebilirsin.");
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage.Builder("reader@fcm.example").setData(data).build());

        Context app = RuntimeEnvironment.getApplication();
        // The shadow notification manager keeps what was posted, and index 0 is the first
        // notification.
        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        // The shadow of the content PendingIntent exposes the Intent it wraps, whose component
        // names the screen that a tap on the notification opens.
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
