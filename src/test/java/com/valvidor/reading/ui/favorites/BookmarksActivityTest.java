/*
 * Checks that a passage marked as bookmarked in app preferences is listed on the bookmarks screen.
 * Home content is seeded first so that passage 3 exists, and the two bookmark keys are written.
 * The screen is then opened and polled until its list holds only that passage's title, and the
 * empty-state layout must be hidden.
 */
package com.valvidor.reading.ui.favorites;

import static com.valvidor.reading.HomeContent.texts;
import static com.valvidor.reading.HomeContent.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import app.prefs.AppPreferences;

import com.valvidor.reading.App;
import com.valvidor.reading.HomeContent;
import com.valvidor.reading.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookmarksActivityTest {

    @Test
    public void bookmarkedPassageAppearsInBookmarks() throws Exception {
        HomeContent.seed();
        // Stored the way the reading screen's bookmark button stores it.
        AppPreferences prefs = App.getInstance().getComponent().getAppPreferences();
        // The passage id is the key suffix: is_bookmarked_3 flags the passage and
        // bookmarked_date_3 holds its bookmark time.
        prefs.putBoolean("is_bookmarked_3", true);
        prefs.putLong("bookmarked_date_3", System.currentTimeMillis());

        // Opened the way Home's menu opens it.
        Intent intent = new Intent(App.getInstance(), BookmarksActivity.class);
        BookmarksActivity bookmarks = Robolectric.buildActivity(BookmarksActivity.class, intent).setup().get();
        // The list fills asynchronously, so this polls; equality with a one-element list also
        // shows that no other passage is listed.
        waitFor(() -> texts(bookmarks.recyclerView, R.id.titleText)
                .equals(Collections.singletonList("Plastic in the Ocean")));
        assertEquals(View.GONE, bookmarks.layNoItems.getVisibility());
    }
}
