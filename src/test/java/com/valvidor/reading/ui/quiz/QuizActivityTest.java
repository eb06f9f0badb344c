/*
 * Tests QuizActivity in a session of type 4 over five words seeded by WordsContent.seed(5). The
 * first test answers all five questions with the third one wrong. It clicks devamEtBtn after the
 * miss, waits for the quiz to finish and builds QuizResultActivity from the started intent. It
 * expects one wrong and four correct, and expects the missed word to still report isRaltaRix. The
 * second test uses the action_hard_word menu item on the shown word and waits until the stored
 * word no longer reports isRaltaRix and its raltaRixDao row count for passage 1 is zero.
 */
package com.valvidor.reading.ui.quiz;

import static com.valvidor.reading.HomeContent.texts;
import static com.valvidor.reading.HomeContent.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvidor.reading.App;
import com.valvidor.reading.R;
import com.valvidor.reading.WordsContent;
import com.valvidor.reading.data.model.StudySession;
import com.valvidor.reading.data.persistence.room.word.Word;
import com.valvidor.reading.ui.quiz.quiz_result.QuizResultActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    /** The quiz HardWordsFragment.startQuizSession starts for "all five words" of five hard words. */
    private static QuizActivity openHardWordQuiz() throws Exception {
        WordsContent.seed(5);
        StudySession session = new StudySession();
        session.setSessionType(4);
        session.setCountOfWordToStudy(5);
        // The session goes in as the study_session extra, the same key the quiz reads when it is
        // started from the words tab.
        Intent intent = new Intent(App.getInstance(), QuizActivity.class).putExtra("study_session", session);
        return Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
    }

    @Test
    public void hardWordQuizWithOneWrongChoiceShowsOneWrongAndKeepsTheWordHard() throws Exception {
        QuizActivity quiz = openHardWordQuiz();

        Word missed = null;
        for (int i = 0; i < 5; i++) {
            // The loop index is copied into an effectively final local so the waitFor lambda can
            // capture it.
            int index = i;
            // Each round waits until all five questions are loaded, the pager has reached page i
            // and currentWord is set, so currentWord belongs to that page.
            waitFor(() -> quiz.questionCount == 5 && quiz.mViewPager.getCurrentItem() == index && quiz.currentWord != null);
            Word word = quiz.currentWord;
            // Only the question at index 2, the third, is answered wrong, which gives the expected
            // 1 wrong and 4 correct.
            boolean answerWrong = i == 2;
            if (answerWrong) missed = word;
            View option = option(quiz.mViewPager, word.getEng(), word.getTr(), answerWrong);
            option.performClick();
            if (answerWrong) {
                // After a wrong choice the loop waits for the continue button and clicks it to
                // move on; after a correct choice it moves on to the next index without a click.
                waitFor(() -> quiz.devamEtBtn.getVisibility() == View.VISIBLE);
                quiz.devamEtBtn.performClick();
            }
        }
        // The quiz must finish itself after the last answer before the result intent is read.
        waitFor(quiz::isFinishing);

        Intent result = shadowOf(quiz).getNextStartedActivity();
        QuizResultActivity screen = Robolectric.buildActivity(QuizResultActivity.class, result).setup().get();
        View list = screen.findViewById(R.id.progressRecyclerView);
        // The result list fills asynchronously, so the test waits for one wrong label before
        // comparing both label lists exactly.
        waitFor(() -> texts(list, R.id.wrongText).size() == 1);
        assertEquals(Arrays.asList("1 Yanlış"), texts(list, R.id.wrongText));
        assertEquals(Arrays.asList("4 Doğru"), texts(list, R.id.correctText));
        long wordId = missed.getWordId();
        Word stored = WordsContent.onDb(() -> App.getInstance().getComponent().wordDao().getWordByPassageAndId(1, wordId));
        assertTrue(stored.isRaltaRix());
    }

    @Test
    public void unmarkingTheShownHardWordTakesItOutOfTheHardWords() throws Exception {
        QuizActivity quiz = openHardWordQuiz();
        waitFor(() -> quiz.currentWord != null);
        long wordId = quiz.currentWord.getWordId();
        shadowOf(quiz).clickMenuItem(R.id.action_hard_word);
        waitFor(() -> !stored(wordId).isRaltaRix());
        int rows = WordsContent.onDb(() -> App.getInstance().getComponent().raltaRixDao().countWordInPassage(wordId, 1));
        assertEquals(0, rows);
    }

    /**
     * Wraps the database lookup so it can be used inside a waitFor condition, turning checked
     * exceptions into AssertionError.
     */
    private static Word stored(long wordId) {
        try {
            return WordsContent.onDb(() -> App.getInstance().getComponent().wordDao().getWordByPassageAndId(1, wordId));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The answer option of the page asking `eng`: the right meaning, or any other. */
    private static View option(ViewGroup pager, String eng, String meaning, boolean wrong) {
        for (int p = 0; p < pager.getChildCount(); p++) {
            View page = pager.getChildAt(p);
            if (!texts(page, R.id.questionText).contains(eng)) continue;
            ViewGroup options = page.findViewById(R.id.answersContainer);
            for (int o = 0; o < options.getChildCount(); o++) {
                TextView text = options.getChildAt(o).findViewById(R.id.textView);
                if (text.getText().toString().equals(meaning) != wrong) return options.getChildAt(o);
            }
        }
        throw new AssertionError("no page for " + eng);
    }
}
