/*
 * Robolectric tests for the category and level lists and the passage pager on the home screen, run
 * on content that HomeContent.seed writes before each test launches HomeActivity. The row and page
 * helpers wait until the asynchronously filled lists show a given title, then return that view for
 * the test to click. After each click the test reads the intent recorded by the activity's shadow.
 * A category or level click must start PassagesActivity with the group's id and title extras. A
 * passage tap must either show the locked-passage dialog or start ReadingActivity with the passage
 * id.
 */
package com.valvidor.reading.ui.home.fragments.category;

import static com.valvidor.reading.HomeContent.texts;
import static com.valvidor.reading.HomeContent.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvidor.reading.HomeContent;
import com.valvidor.reading.R;
import com.valvidor.reading.ui.home.HomeActivity;
import com.valvidor.reading.ui.passages.PassagesActivity;
import com.valvidor.reading.ui.reading.ReadingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CategoriyFragmentTest {
    private HomeActivity home;

    @Before
    public void launchHome() throws Exception {
        // Seeding comes before buildActivity, so the data is already stored when the activity is
        // created and set up.
        HomeContent.seed();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Waits until some row of the list shows the title, then scans only the children currently
     * attached to the RecyclerView; if no attached child matches, it fails with the title as the
     * AssertionError message.
     */
    private View row(int listId, String title) throws Exception {
        RecyclerView list = home.findViewById(listId);
        waitFor(() -> texts(list, R.id.txt_category).contains(title));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.txt_category)).getText().toString().equals(title)) return row;
        }
        throw new AssertionError(title);
    }

    @Test
    public void categoriesAndLevelsShowSeededGroupsAndOpenTheirList() throws Exception {
        View science = row(R.id.recyclerViewCategories, "Science & Tech");
        // The count label is compared as exact text, so the seeded data must hold exactly one
        // passage for this category.
        assertEquals("1 okuma parçası", ((TextView) science.findViewById(R.id.txt_cat_pass_count)).getText().toString());
        science.performClick();
        // getNextStartedActivity removes the intent it returns, so the later call after the level
        // click sees only that click's intent.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PassagesActivity.class.getName(), intent.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the comparison instead of throwing.
        assertEquals(4, intent.getIntExtra("categoryId", 0));

        // The same test then checks the level list, whose intent must carry levelId and the title
        // rather than categoryId.
        View beginner = row(R.id.recyclerViewLevels, "Beginner");
        assertEquals("2 okuma parçası", ((TextView) beginner.findViewById(R.id.txt_cat_pass_count)).getText().toString());
        beginner.performClick();
        intent = shadowOf(home).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("levelId", 0));
        assertEquals("Beginner", intent.getStringExtra("categoryOrLevelTitle"));
    }

    /**
     * Works like row but over the pager's attached pages and returns the page's card_passage
     * child, because that card is the view the test clicks.
     */
    private View page(String title) throws Exception {
        ViewGroup pager = home.findViewById(R.id.viewPager);
        waitFor(() -> texts(pager, R.id.txt_title).contains(title));
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (((TextView) page.findViewById(R.id.txt_title)).getText().toString().equals(title)) {
                return page.findViewById(R.id.card_passage);
            }
        }
        throw new AssertionError(title);
    }

    @Test
    public void freeUserGetsPromptForPremiumPassageAndOpensFreeOne() throws Exception {
        page("A Short History of Tea").performClick();
        // The tap is expected to open a dialog instead of starting an activity, so the latest
        // dialog is taken from ShadowDialog.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(home.getString(R.string.locked_passage_message),
                ((TextView) prompt.findViewById(R.id.message)).getText().toString());
        // Null here confirms that the tap on the locked passage started no activity at all.
        assertNull(shadowOf(home).getNextStartedActivity());

        page("Plastic in the Ocean").performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ReadingActivity.class.getName(), intent.getComponent().getClassName());
        // Passage "Plastic in the Ocean" must reach ReadingActivity under the passage_id key with
        // id 3.
        assertEquals(3, intent.getIntExtra("passage_id", 0));
    }
}
