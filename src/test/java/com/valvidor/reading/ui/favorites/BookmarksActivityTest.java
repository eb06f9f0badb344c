package com.valvidor.reading.ui.favorites;

import static com.valvidor.reading.HomeContent.texts;
import static com.valvidor.reading.HomeContent.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.prefs.AppPreferences;

import com.valvidor.reading.App;
import com.valvidor.reading.HomeContent;
import com.valvidor.reading.R;
import com.valvidor.reading.ui.home.HomeActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class BookmarksActivityTest {

    @Test
    public void bookmarkedPassageAppearsInBookmarksFromHomeMenu() throws Exception {
        HomeContent.seed();
        // Stored the way the reading screen's bookmark button stores it.
        AppPreferences prefs = App.getInstance().getComponent().getAppPreferences();
        prefs.putBoolean("is_bookmarked_2", true);
        prefs.putLong("bookmarked_date_2", System.currentTimeMillis());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onOptionsItemSelected(new RoboMenuItem(R.id.action_bookmarks));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(BookmarksActivity.class.getName(), intent.getComponent().getClassName());

        BookmarksActivity bookmarks = Robolectric.buildActivity(BookmarksActivity.class, intent).setup().get();
        waitFor(() -> texts(bookmarks.recyclerView, R.id.titleText)
                .equals(Collections.singletonList("Rivers Under Pressure")));
        assertEquals(View.GONE, bookmarks.layNoItems.getVisibility());
    }
}
