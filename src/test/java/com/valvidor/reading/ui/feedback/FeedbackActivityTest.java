/*
 * Fills the feedback form and presses send from the options menu, once with text that is too short
 * and once against a local server. That server writes what it receives into a temporary folder.
 * The second test waits for the screen to finish, then reads the server's file to confirm that the
 * text and the email arrived.
 */
package com.valvidor.reading.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.valvidor.reading.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.ReadingServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    /**
     * A fresh folder for each test holds the server's received data and is deleted afterwards.
     */
    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    // Home's menu opens it with no extras.
    private static FeedbackActivity send(String feedback) {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_name)).setText("Ada");
        ((EditText) activity.findViewById(R.id.edt_email)).setText("ada@mail.example");
        ((EditText) activity.findViewById(R.id.edt_feedback)).setText(feedback);
        // clickMenuItem runs the activity's menu handler for the send item, as a tap on it would.
        shadowOf(activity).clickMenuItem(R.id.action_send);
        return activity;
    }

    @Test
    public void feedbackShorterThanThreeCharactersIsRefused() {
        // Two characters is under the three-character minimum, so a toast refuses the text.
        send("ok");
        assertEquals("Lütfen önerinizi bir kaç kelime ile anlatın.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackReachesTheServerAndTheScreenCloses() throws Exception {
        // The server answers from the stubs data folder and the app's raw data2.json, and stores
        // what it receives under the temporary folder.
        ReadingServer server = new ReadingServer(new File("stubs/server/data"),
                new File("src/main/res/raw/data2.json"), store.getRoot());
        // Port 8089 is where the app's requests arrive in these tests.
        server.start(8089);
        try {
            FeedbackActivity activity = send("Daha çok bilim metni olsun.");
            // Up to 200 waits of 50 ms, about 10 seconds, idling the main looper each time so
            // callbacks posted after the network reply can run.
            for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertTrue(activity.isFinishing());
            // Read as UTF-8 so the non-ASCII characters in the feedback compare equal.
            String received = new String(Files.readAllBytes(
                    new File(store.getRoot(), "send_feedback_reading_power.jsonl").toPath()), "UTF-8");
            // The file content is the failure message, so a mismatch shows what the server
            // actually received.
            assertTrue(received, received.contains("Daha çok bilim metni olsun.") && received.contains("ada@mail.example"));
        } finally {
            server.stop();
        }
    }
}
