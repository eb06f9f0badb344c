package com.valvidor.reading.other.cloud_tts_base;

import static com.valvidor.reading.HomeContent.waitFor;
import static com.valvidor.reading.ReadingContent.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.valvidor.reading.App;
import com.valvidor.reading.R;
import com.valvidor.reading.ReadingContent;
import com.valvidor.reading.ui.reading.ReadingActivity;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

import server.ReadingServer;

/** Pronouncing a target word from the reading screen's words drawer. */
@RunWith(RobolectricTestRunner.class)
public class TTSBaseActivityTest {
    private ReadingServer server;

    @Before
    public void seed() throws Exception {
        server = ReadingContent.seedAndServe();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Opens the drawer and taps the row of "nectar", the third target word. */
    private static void tapNectarInDrawer(ReadingActivity activity) {
        activity.findViewById(R.id.imgTargetWords).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerViewWords);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void offlineTheWordGoesToTheDevicesTextToSpeech() throws Exception {
        ConnectivityManager connectivity = App.getInstance().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ReadingActivity activity = open(1).get();
        tapNectarInDrawer(activity);
        TextToSpeech device = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("nectar", shadowOf(device).getLastSpokenText());
    }

    @Test
    public void onlineTheServersRecordingIsPlayed() throws Exception {
        ReadingActivity reading = open(1).get();
        tapNectarInDrawer(reading);
        TTSBaseActivity activity = reading;
        waitFor(() -> activity.mediaPlayer != null && activity.mediaPlayer.isPlaying());
        // The server answers with an http address, which the app asks for as https.
        assertEquals(DataSource.toDataSource("https://127.0.0.1:8089/audio/nectar.mp3"),
                shadowOf(activity.mediaPlayer).getDataSource());
    }

    @Test
    public void aWordNeitherTheServerNorCloudTtsCanVoiceIsReportedAndSpokenByTheDevice() throws Exception {
        // Firebase started with the process, so the reports on the error paths can be made.
        assertEquals(1, FirebaseApp.getApps(App.getInstance()).size());
        // Cloud TTS's clip cannot be set on the player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> null);
        // What would stop the app on a device: an exception that reaches the main thread uncaught.
        AtomicReference<Throwable> uncaught = new AtomicReference<>();
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((thread, e) -> uncaught.set(e));
        try {
            ReadingActivity activity = open(1).get();
            // The server's recording cannot be fetched, so the word goes to Cloud TTS.
            server.stop();
            tapNectarInDrawer(activity);
            waitFor(() -> uncaught.get() != null || ShadowLog.getLogsForTag("CloudTTSActivity").stream()
                    .anyMatch(log -> "Speak failed".equals(log.msg)));
            assertNull(uncaught.get());
            assertFalse(activity.isFinishing());
            assertEquals("nectar", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        } finally {
            main.setUncaughtExceptionHandler(handler);
        }
    }
}
