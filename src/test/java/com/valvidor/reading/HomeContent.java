package com.valvidor.reading;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valvidor.reading.data.model.PassageResponse;
import com.valvidor.reading.data.persistence.room.passage.Passage;

import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * The bundled passages (res/raw/data2.json) stored through the app's own DAO, and the first run
 * marked done, so the launcher shows the home tabs. Ids 1-4: categories 4, 6, 3, 2; levels 1, 1,
 * 2, 3; only 4 ("A Short History of Tea") is premium.
 */
public final class HomeContent {

    public static void seed() throws Exception {
        App app = App.getInstance();
        app.getComponent().getAppPreferences().putBoolean("is_first_launch_completed", true);
        startProviders();
        PassageResponse content = new Gson().fromJson(
                new InputStreamReader(app.getResources().openRawResource(R.raw.data2)), PassageResponse.class);
        WordsContent.onDb(() -> {
            for (Passage passage : content.getPassageList()) {
                app.getComponent().passageDao().insert(passage);
            }
            return null;
        });
    }

    /**
     * Android starts the manifest's providers with the process (Picasso's, which gives Picasso.get()
     * its context, and Firebase's, which starts Firebase); Robolectric does not.
     */
    public static void startProviders() throws Exception {
        App app = App.getInstance();
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(
                    Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    /** Runs the main looper (and the clock) until the condition holds; Rx work runs on io threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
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
