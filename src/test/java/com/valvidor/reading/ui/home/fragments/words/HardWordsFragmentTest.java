package com.valvidor.reading.ui.home.fragments.words;

import static com.valvidor.reading.HomeContent.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidor.reading.App;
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

    /** Opens the "Kelimelerim" tab of Home and waits for its list of `count` hard words. */
    private static HardWordsFragment openWordsTab(HomeActivity home, int count) throws Exception {
        home.findViewById(R.id.tab_words).performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof HardWordsFragment);
        HardWordsFragment fragment = (HardWordsFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        waitFor(() -> fragment.mRecyclerView.getAdapter() != null && fragment.mRecyclerView.getChildCount() == count);
        return fragment;
    }

    private static boolean isHard(long wordId) {
        try {
            return WordsContent.onDb(() -> App.getInstance().getComponent().wordDao().getWordByPassageAndId(1, wordId)).isRaltaRix();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void swipingAWordOffTheListRemovesItFromTheDatabase() throws Exception {
        WordsContent.seed(4);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HardWordsFragment fragment = openWordsTab(home, 4);

        // The newest hard word (id 4) is on top; ItemTouchHelper reports a left swipe like this.
        RecyclerView list = fragment.mRecyclerView;
        fragment.new SwipeToRemoveCallback((HardWordsAdapter) list.getAdapter())
                .onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);

        waitFor(() -> list.getAdapter().getItemCount() == 3);
        waitFor(() -> !isHard(4));
        assertEquals(3, (int) WordsContent.onDb(() -> App.getInstance().getComponent().raltaRixDao().getHardWords().size()));
    }

    @Test
    public void fewerThanFiveHardWordsGiveTheMessageInsteadOfAQuiz() throws Exception {
        WordsContent.seed(4);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HardWordsFragment fragment = openWordsTab(home, 4);
        shadowOf(home).getNextStartedActivity();

        fragment.getView().findViewById(R.id.genereate_quiz).performClick();

        assertEquals("Çalışabilmek için zor kelimelere en az 5 kelime ekle.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
