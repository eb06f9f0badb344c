/*
 * Starts Home in two ways and checks what it shows or starts. One start is from the launcher after
 * the content is seeded, the other from a reminder intent that carries a study session. The first
 * test covers the category list, the launch counter, the progress tab's title and the bookmarks
 * menu entry. The second checks that the session's passage id is passed on to the reading screen.
 */
package com.valvidor.reading.ui.home;

import static com.valvidor.reading.HomeContent.texts;
import static com.valvidor.reading.HomeContent.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valvidor.reading.HomeContent;
import com.valvidor.reading.R;
import com.valvidor.reading.data.model.StudySession;
import com.valvidor.reading.ui.favorites.BookmarksActivity;
import com.valvidor.reading.ui.reading.ReadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Home's launch counter is read back from this file.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("yds_readers_pref", Context.MODE_PRIVATE);

    @Test
    public void theLauncherAfterTheWizardShowsTheTabsAndCountsTheLaunch() throws Exception {
        // With this seeded content Home is expected to stay open rather than finish, which
        // isFinishing checks below.
        HomeContent.seed();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launcher).setup().get();

        assertFalse(home.isFinishing());
        // Categories load asynchronously, so the list is polled until Culture appears.
        waitFor(() -> texts(home.findViewById(R.id.recyclerViewCategories), R.id.txt_category).contains("Culture"));
        // A single setup counts as exactly one launch.
        assertEquals(1, prefs.getInt("total_launch_count", 0));

        ((BottomNavigationView) home.findViewById(R.id.home_tabs)).setSelectedItemId(R.id.tab_progress);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Profilim", home.getSupportActionBar().getTitle());

        shadowOf(home).clickMenuItem(R.id.action_bookmarks);
        // clickMenuItem runs the menu handler, and the recorded intent shows that it starts the
        // bookmarks screen.
        assertEquals(BookmarksActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReminderSessionReopensItsPassage() throws Exception {
        HomeContent.seed();
        // Only the passage id is set on the session, and that is enough for Home to open the
        // passage.
        StudySession session = new StudySession();
        session.setPassageId(3);
        Intent reminder = new Intent(context, HomeActivity.class).putExtra("study_session", session);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, reminder).setup().get();

        // Home starts the reading screen during setup, without any tap, and passes the id on as
        // passage_id.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ReadingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("passage_id", 0));
    }
}
