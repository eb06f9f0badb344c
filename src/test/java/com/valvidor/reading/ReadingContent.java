package com.valvidor.reading;

import static com.valvidor.reading.HomeContent.waitFor;

import android.content.Intent;

import com.google.gson.Gson;
import com.valvidor.reading.data.model.PassageResponse;
import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.ui.reading.ReadingActivity;

import java.io.File;
import java.io.InputStreamReader;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import server.ReadingServer;

/**
 * The bundled passages (res/raw/data2.json) stored through the app's own DAOs, the stand-in server
 * on the port of R.string.base_url, and the reading screen opened as a passage list opens it.
 * Passage 1 is "The Busy Honey Bee": six sentences, target words 1-5 (3 = "nectar").
 */
public final class ReadingContent {

    public static ReadingServer seedAndServe() throws Exception {
        App app = App.getInstance();
        app.getComponent().getAppPreferences().putBoolean("is_first_launch_completed", true);
        PassageResponse content = new Gson().fromJson(
                new InputStreamReader(app.getResources().openRawResource(R.raw.data2)), PassageResponse.class);
        WordsContent.onDb(() -> {
            for (Passage passage : content.getPassageList()) {
                app.getComponent().passageDao().insert(passage);
                app.getComponent().wordDao().insertWords(passage.getWordList());
                app.getComponent().questionDao().insertQuestionList(passage.getQuestionList());
            }
            return null;
        });
        HomeContent.startProviders();
        // Robolectric's MediaPlayer plays only sources it is told about: any, for 0.4 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        return serve();
    }

    /** The stand-in server on the port of R.string.base_url. */
    public static ReadingServer serve() throws Exception {
        ReadingServer server = new ReadingServer(new File("stubs/server/data"),
                new File("src/main/res/raw/data2.json"), new File("target/stand-in-server"));
        server.start(8089);
        return server;
    }

    public static ActivityController<ReadingActivity> open(int passageId) throws Exception {
        Intent intent = new Intent(App.getInstance(), ReadingActivity.class);
        intent.putExtra("passage_id", passageId);
        ActivityController<ReadingActivity> controller = Robolectric.buildActivity(ReadingActivity.class, intent).setup();
        waitFor(() -> controller.get().findViewById(R.id.progress).getVisibility() == android.view.View.GONE);
        return controller;
    }
}
