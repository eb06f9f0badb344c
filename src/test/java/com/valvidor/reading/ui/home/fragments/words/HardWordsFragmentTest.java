/*
 * Tests the words tab of HomeActivity on four seeded words. openWordsTab seeds the words, starts
 * the providers, opens the tab and waits until HardWordsFragment has four attached rows. The swipe
 * test calls the fragment's swipe callback directly. It then waits until both the adapter and the
 * database drop to three and word 4 no longer reports isRaltaRix. The quiz test checks that four
 * words bring a toast and start no activity.
 */
package com.valvidor.reading.ui.home.fragments.words;

import static com.valvidor.reading.HomeContent.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidor.reading.App;
import com.valvidor.reading.HomeContent;
import com.valvidor.reading.R;
import com.valvidor.reading.WordsContent;
import com.valvidor.reading.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HardWordsFragmentTest {

    /** Seeds four hard words, opens Home's "Kelimelerim" tab and waits for their rows. */
    private static HardWordsFragment openWordsTab() throws Exception {
        WordsContent.seed(4);
        HomeContent.startProviders();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab_words).performClick();
        // The fragment swap after the tab click is asynchronous, so the test waits before casting
        // the container's fragment.
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof HardWordsFragment);
        HardWordsFragment fragment = (HardWordsFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        // Waits for the adapter to be set and for all four rows to be attached, since a test then
        // reads the rows by position.
        waitFor(() -> fragment.mRecyclerView.getAdapter() != null && fragment.mRecyclerView.getChildCount() == 4);
        return fragment;
    }

    /**
     * Looks up the word by passage 1 and id through WordsContent.onDb. Checked exceptions become
     * AssertionError so the method can be used inside a waitFor condition.
     */
    private static boolean isHard(long wordId) {
        try {
            return WordsContent.onDb(() -> App.getInstance().getComponent().wordDao().getWordByPassageAndId(1, wordId)).isRaltaRix();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void swipingAWordOffTheListRemovesItFromTheDatabase() throws Exception {
        HardWordsFragment fragment = openWordsTab();

        // The newest hard word (id 4) is on top; ItemTouchHelper reports a left swipe like this.
        RecyclerView list = fragment.mRecyclerView;
        // The inner callback is created on this fragment instance and onSwiped is called directly,
        // skipping gesture simulation; position 0 must be laid out for
        // findViewHolderForAdapterPosition to return a holder.
        fragment.new SwipeToRemoveCallback((HardWordsAdapter) list.getAdapter())
                .onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);

        // Both the adapter count and the stored flag are awaited, because the removal may finish
        // on another thread after onSwiped returns.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && !isHard(4));
        assertEquals(3, (int) WordsContent.onDb(() -> App.getInstance().getComponent().raltaRixDao().getHardWords().size()));
    }

    @Test
    public void fewerThanFiveHardWordsGiveTheMessageInsteadOfAQuiz() throws Exception {
        HardWordsFragment fragment = openWordsTab();
        // Drains any intent already recorded while opening, so the assertNull below sees only what
        // the quiz button starts.
        shadowOf(fragment.getActivity()).getNextStartedActivity();

        fragment.getView().findViewById(R.id.genereate_quiz).performClick();

        // The toast text is compared verbatim; with four seeded words the button must refuse and
        // show it.
        assertEquals("Çalışabilmek için zor kelimelere en az 5 kelime ekle.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(fragment.getActivity()).getNextStartedActivity());
    }
}
