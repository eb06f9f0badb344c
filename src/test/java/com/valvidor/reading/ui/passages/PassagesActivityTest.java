/*
 * Tests PassagesActivity opened with the Beginner level's extras on data seeded by
 * HomeContent.seed. waitForTitles polls until the list's passage titles equal an exact ordered
 * list, so both count and order are checked. The search test narrows the list with a query and
 * expects the group's two titles back for an empty query. The sort test picks a popup menu entry
 * by its label, expects the order reversed, and expects the same order in a newly built activity
 * for the same level.
 */
package com.valvidor.reading.ui.passages;

import static com.valvidor.reading.HomeContent.texts;
import static com.valvidor.reading.HomeContent.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.appcompat.widget.Toolbar;

import com.valvidor.reading.HomeContent;
import com.valvidor.reading.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PassagesActivityTest {

    @Before
    public void seed() throws Exception {
        HomeContent.seed();
    }

    /** Opened the way a tap on the "Beginner" level opens it. */
    private PassagesActivity openBeginner() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PassagesActivity.class);
        // These extras match those that a click on the Beginner level row sends in the home screen
        // test.
        intent.putExtra("levelId", 1);
        intent.putExtra("categoryOrLevelTitle", "Beginner");
        return Robolectric.buildActivity(PassagesActivity.class, intent).setup().get();
    }

    private static void waitForTitles(PassagesActivity activity, String... titles) throws Exception {
        List<String> expected = Arrays.asList(titles);
        // List.equals compares element by element, so a correct set of titles in the wrong order
        // keeps waiting.
        waitFor(() -> texts(activity.recyclerView, R.id.passageTitle).equals(expected));
    }

    @Test
    public void searchFindsPassageByTitleWordAndEmptyQueryBringsGroupBack() throws Exception {
        PassagesActivity activity = openBeginner();
        waitForTitles(activity, "Why We Need Sleep", "The Busy Honey Bee");

        Toolbar toolbar = activity.findViewById(R.id.toolbarSearch);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.search_bar).getActionView();
        // Passing false sets the text without submitting, so the list must react to query-text
        // changes alone.
        search.setQuery("Tea", false);
        waitForTitles(activity, "A Short History of Tea");

        search.setQuery("", false);
        waitForTitles(activity, "Why We Need Sleep", "The Busy Honey Bee");
    }

    @Test
    public void sortingChangesOrderAndIsRememberedForTheGroup() throws Exception {
        PassagesActivity activity = openBeginner();
        waitForTitles(activity, "Why We Need Sleep", "The Busy Honey Bee");

        activity.findViewById(R.id.laySort).performClick();
        // The popup's content view may wrap its ListView in other views, so findList searches it
        // recursively.
        ListView menu = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (menu.getAdapter().getItem(i).toString().equals("Tarih (eskiden yeniye)")) {
                // The item is clicked with a null view and its position as both position and id;
                // the loop does not break and keeps scanning the remaining entries.
                menu.performItemClick(null, i, i);
            }
        }
        waitForTitles(activity, "The Busy Honey Bee", "Why We Need Sleep");

        // A second activity for the same level must show the date order at once, which checks that
        // the choice was stored for the group.
        waitForTitles(openBeginner(), "The Busy Honey Bee", "Why We Need Sleep");
    }

    /**
     * Depth-first search that returns the first ListView, the view itself included, or null when
     * none is found.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }
}
