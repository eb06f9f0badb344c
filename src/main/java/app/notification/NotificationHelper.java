/*
 * Wraps a Context to create the app's notification channel and to build notifications, including
 * reminders whose text depends on how often the reminder has been shown. On Android O and later,
 * construction registers the channel before any notification is posted. buildReminderNotification
 * combines text from buildMessage, a content intent that reopens HomeActivity with the study
 * session, and a delete intent that broadcasts to NotificationBroadcastReceiver. Callers pass the
 * returned builder to show. The NotificationManager is fetched lazily and cached.
 */
package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.valvidor.reading.data.model.StudySession;
import com.valvidor.reading.data.model.UserStats;
import com.valvidor.reading.data.model.ShownStatus;
import com.valvidor.reading.infrastructure.notification.NotificationBroadcastReceiver;
import com.valvidor.reading.ui.home.HomeActivity;
import com.valvidor.reading.R;

import java.text.MessageFormat;

public class NotificationHelper extends ContextWrapper {

    /**
     * Cached lazily by getNotificationManager; read it through that method rather than directly.
     */
    private NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        super(context);

        // NotificationChannel exists only from API 26, so older devices skip channel creation.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            createChannel();
        }
    }

    /**
     * Lowercases only the first character, e.g. "Abc def" becomes "abc def"; null or empty input
     * yields an empty string.
     */
    public static String decapitalize(String string) {
        if(string == null || string.isEmpty()) {
            return "";
        }
        char c[] = string.toCharArray();
        c[0] = Character.toLowerCase(c[0]);
        return new String(c);
    }

    /**
     * Picks the text by shownStatus. For the first three statuses, a non-empty name contributes
     * its first word and a comma, and the text's first letter is lowercased, e.g. name "ab cd"
     * gives "ab, " plus the decapitalized text. A null shownStatus makes the switch throw
     * NullPointerException.
     */
    private String buildMessage(UserStats userStats, ShownStatus shownStatus, String name) {
        String message;
        switch (shownStatus) {
            case SHOWN_ONCE:
                // The passage count is formatted into the text only when it is positive; otherwise
                // a text without a count is used.
                if (userStats.getCountOfFinishedPassages() > 0) {
                    message = MessageFormat.format("Şuana kadar {0} pasaj okudun. Hedeflediğin puana ulaşmak için şimdi çalışma zamanı.",(String.valueOf(userStats.getCountOfFinishedPassages())));
                } else {
                    message = MessageFormat.format("Şu ana kadar okuma yapmadın. Hedeflediğin puana ulaşmak için şimdi çalışma zamanı.",(String.valueOf(userStats.getCountOfCorrectAnswers())));
                }

                if (name != null && !name.equals("")) {
                    message = firstWord(name) + ", " + decapitalize(message);
                }

                break;
            case SHOWN_TWO_TIMES:
                message = "Sınavda başarılı olmak için düzenli olarak İngilizce metinler okumalısın. Şimdi çalışmaya devam et.";

                if (name != null && !name.equals("")) {
                    message = firstWord(name) + ", " + decapitalize(message);
                }

                break;
            case COMPLETED:
                message = "Öyle görünüyor ki şu sıralar çalışmak istemiyorsun. Bir süre seni rahatsız etmeyeceğiz.";

                if (name != null && !name.equals("")) {
                    message = firstWord(name) + ", " + decapitalize(message);
                }
                break;
            // Covers every status not listed above, with no name prefix.
            default:
                message = "Çok iyi başlangıç yaptın, hedefine ulaşmak için çalışmaya devam et.";
                break;
        }

        return message;
    }

    /**
     * Returns the text before the first space, or the whole string when there is none; a leading
     * space yields an empty string.
     */
    private String firstWord(String someText) {
        return someText.indexOf(' ') > -1 ? someText.substring(0, someText.indexOf(' ')) : someText;
    }

    private NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * With CLEAR_TOP, activities above an existing HomeActivity are finished rather than stacking
     * a new one, and the session travels as the study_session extra.
     */
    private Intent createSessionIntent(StudySession studySession) {
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("study_session", studySession);
        return intent;
    }

    /**
     * Uses NotificationChannel, so it needs API 26 or later; the constructor guards its own call.
     * The sound is a raw resource addressed by an android.resource URI built from the package name
     * and resource id.
     */
    public void createChannel() {

        NotificationChannel channel = new NotificationChannel(
                "com.valvidor.ydscikmissorular.NEW_CONTENT_C01",
                "Yeni İçerik Bildirimleri",
                NotificationManager.IMPORTANCE_DEFAULT
        );

        channel.enableLights(true);
        channel.enableVibration(true);
        channel.setDescription("Yeni eklenen okuma parçalarından haberdar olmanız için gönderilen bildirimler");
        AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
        channel.setSound(Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.notification_sound), audioAttributes);
        getNotificationManager().createNotificationChannel(channel);
    }

    /**
     * Posting with an id already in use replaces that notification.
     */
    public void show(int notificationId,
                     NotificationCompat.Builder notificationBuilder2) {
        getNotificationManager().notify(notificationId, notificationBuilder2.build());
    }

    /**
     * The notification id is the request code, so each id gets its own PendingIntent, and
     * FLAG_UPDATE_CURRENT refreshes extras when an id is reused. Android 12 and later require an
     * explicit mutability flag, here FLAG_MUTABLE.
     */
    public NotificationCompat.Builder buildNotification(int notificationId, String groupId, String title, String message, Intent intent, PendingIntent deleteIntent) {

        PendingIntent pendingIntent;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.ic_notification_large);
        // groupId is used as the channel id, BigTextStyle shows the full message when expanded,
        // and auto-cancel removes the notification once tapped.
        return new NotificationCompat.Builder(getApplicationContext(), groupId).setContentTitle(title).setContentText(message).setAutoCancel(true).setPriority(2).setDefaults(1).setStyle(new NotificationCompat.BigTextStyle()
                .bigText(message)).setContentIntent(pendingIntent).setDeleteIntent(deleteIntent).setSmallIcon(R.drawable.ic_notification);
    }

    /**
     * Same shape as buildNotification, but with a fixed title, text from buildMessage and a
     * content intent carrying the study session.
     */
    public NotificationCompat.Builder buildReminderNotification(int notificationId, ShownStatus shownStatus, StudySession studySession, String name, String groupId, UserStats userStats) {

        String message = buildMessage(userStats, shownStatus, name);

        PendingIntent pendingIntent;

        // This content intent is immutable on Android 12 and later, which require a mutability
        // flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), notificationId, createSessionIntent(studySession), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), notificationId, createSessionIntent(studySession), PendingIntent.FLAG_UPDATE_CURRENT);
        }

        BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.ic_notification_large);

        // Dismissing the reminder fires this broadcast to NotificationBroadcastReceiver.
        Intent intent = new Intent(this, NotificationBroadcastReceiver.class);
        intent.setAction("com.valvidor.vocabbuilder.DISMISS_REMINDER");

        PendingIntent deleteIntent;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Request code 0 and a fixed action mean every reminder shares one delete
            // PendingIntent.
            deleteIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            deleteIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, 0);
        }

        return new NotificationCompat.Builder(getApplicationContext(), groupId).setContentTitle("Çalışmaya şimdi devam et!").setContentText(message).setAutoCancel(true).setPriority(2).setDefaults(1).setStyle(new NotificationCompat.BigTextStyle()
                .bigText(message)).setContentIntent(pendingIntent).setDeleteIntent(deleteIntent).setSmallIcon(R.drawable.ic_notification);
    }
}
