package com.valvidor.reading;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.prefs.AppPreferences;

import com.squareup.picasso.PicassoProvider;
import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.data.persistence.room.passage.PassageDao;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * Test content for the home screens: four passages stored through the app's own DAO (ids 1-4;
 * Culture 1 and 4, Environment 2, Science 3; levels 1, 2, 2, 3; only 3 is premium) and the
 * first run marked done, so the launcher shows the home tabs.
 */
public final class HomeContent {

    public static void seed() throws InterruptedException {
        // Android starts Picasso's provider (declared in the manifest) with the app; Robolectric
        // starts providers only on demand.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.valvidor.reading.com.squareup.picasso");
        AppPreferences prefs = App.getInstance().getComponent().getAppPreferences();
        prefs.putBoolean("is_first_launch_completed", true);
        PassageDao dao = App.getInstance().getComponent().passageDao();
        Thread writer = new Thread(() -> {
            dao.insert(passage(1, 2, 1, "The Silk Road Markets", false));
            dao.insert(passage(2, 3, 2, "Rivers Under Pressure", false));
            dao.insert(passage(3, 4, 2, "A Robot in the Kitchen", true));
            dao.insert(passage(4, 2, 3, "Street Food Stories", false));
        });
        writer.start();
        writer.join();
    }

    private static Passage passage(int id, int categoryId, int level, String title, boolean premium) {
        Passage passage = new Passage();
        passage.passageId = id;
        passage.categoryId = categoryId;
        passage.level = level;
        passage.title = title;
        passage.textEng = title + ". A short text about " + title.toLowerCase() + ".";
        passage.image = id + ".jpg";
        passage.isContentPremium = premium;
        passage.setNew(true);
        return passage;
    }

    /** Runs the main looper (and the clock) until the condition holds; Rx work runs on io threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Texts of the TextViews with this id under root, in layout order. */
    public static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        if (root.getId() == id && root instanceof TextView) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }
}
