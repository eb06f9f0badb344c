/*
 * Exercises the exam screen for seeded passage 1, which has three questions. It covers scoring and
 * the result screen, the stored study time, answer colours on the pages and in the question
 * drawer, restoring an open passage dialog in a new process, and word lookups from question text.
 * openExam keeps the ActivityController in a field, so later steps can pause or recreate the same
 * activity. Pages are found by the question number that starts their text, not by pager position.
 * answer first waits for the pager to reach the question, because the exam moves between pages by
 * itself after an answer.
 */
package com.valvidor.reading.ui.exam;

import static com.valvidor.reading.HomeContent.texts;
import static com.valvidor.reading.HomeContent.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvidor.reading.App;
import com.valvidor.reading.R;
import com.valvidor.reading.ReadingContent;
import com.valvidor.reading.WordsContent;
import com.valvidor.reading.data.model.StudySession;
import com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecordRepository;
import com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecordRepositoryFactory;
import com.valvidor.reading.injection.module.DatabaseFactory;
import com.valvidor.reading.injection.module.DatabaseModule;
import com.valvidor.reading.injection.module.StudyRecordDaoFactory;
import com.valvidor.reading.ui.exam.look_passage.PassageDialogFragment;
import com.valvidor.reading.ui.result.ResultActivity;

import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.ReadingServer;

@RunWith(RobolectricTestRunner.class)
public class QuestionsActivityTest {
    /**
     * Set by openExam, so a test can pause or recreate the activity that openExam built.
     */
    private ActivityController<QuestionsActivity> controller;

    /** Opens the exam of seeded passage 1 with the session the reading screen's "questions" builds. */
    private QuestionsActivity openExam() throws Exception {
        WordsContent.seed(0);
        StudySession session = new StudySession();
        // Session type 3 is the type whose total study time the first test reads back from the
        // repository.
        session.setSessionType(3);
        session.setPassageId(1);
        Intent intent = new Intent(App.getInstance(), QuestionsActivity.class).putExtra("study_session", session);
        controller = Robolectric.buildActivity(QuestionsActivity.class, intent).setup();
        QuestionsActivity exam = controller.get();
        // Waiting for the pager's adapter means pages can be looked up as soon as this returns.
        waitFor(() -> exam.mViewPager.getAdapter() != null);
        return exam;
    }

    /** The page of question `n` (1-based). */
    private static View page(QuestionsActivity exam, int n) {
        // Only the pages the pager currently holds as children are searched, so a question far
        // from the current item is not found and the error is thrown.
        for (int p = 0; p < exam.mViewPager.getChildCount(); p++) {
            View page = exam.mViewPager.getChildAt(p);
            // The trailing space keeps question 1 from matching pages for questions 10 and up.
            if (texts(page, R.id.question_text).get(0).startsWith("Question " + n + " ")) return page;
        }
        throw new AssertionError("no page for question " + n);
    }

    /** Waits for question `n` to be on screen and taps its option `madde`. */
    private static void answer(QuestionsActivity exam, int n, String madde) throws Exception {
        // The target is n - 1 because pager positions start at 0.
        waitFor(() -> exam.mViewPager.getCurrentItem() == n - 1);
        ViewGroup options = page(exam, n).findViewById(R.id.question_options);
        // If no option shows the given madde, the loop ends without clicking anything.
        for (int o = 0; o < options.getChildCount(); o++) {
            if (texts(options.getChildAt(o), R.id.option_madde).contains(madde)) {
                options.getChildAt(o).performClick();
                return;
            }
        }
    }

    @Test
    public void oneWrongAnswerOfThreeGivesScoreAndCount() throws Exception {
        QuestionsActivity exam = openExam();
        // Question 1 A, question 2 A and question 3 C leave one wrong answer of three, and 2 of 3
        // appears as 67 on the result screen.
        answer(exam, 1, "A");
        answer(exam, 2, "A");
        // After question 2 the exam waits on devamEtBtn instead of moving on, so it must be
        // clicked to reach question 3.
        waitFor(() -> exam.devamEtBtn.getVisibility() == View.VISIBLE);
        exam.devamEtBtn.performClick();
        answer(exam, 3, "C");
        // Answering the last question finishes the exam; the pause is the lifecycle step the
        // stored-time check below depends on.
        waitFor(exam::isFinishing);
        controller.pause();

        // The intent the exam started carries the results and time_spent; building ResultActivity
        // from it renders what the user would see.
        Intent intent = shadowOf(exam).getNextStartedActivity();
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        assertEquals("67", ((TextView) result.findViewById(R.id.txtPoint)).getText().toString());
        assertEquals("2", ((TextView) result.findViewById(R.id.txtCorrect)).getText().toString());

        // The pause that follows the finish stores the exam's time once, not twice.
        DatabaseModule module = new DatabaseModule(App.getInstance());
        StudyTimeRecordRepository records = StudyTimeRecordRepositoryFactory.create(
                StudyRecordDaoFactory.create(module, DatabaseFactory.create(module))).get();
        // The save happens asynchronously, so this polls until some time for type 3 is stored.
        waitFor(() -> records.getTotalDuration(3).subscribeOn(Schedulers.io()).blockingFirst() > 0);
        long stored = records.getTotalDuration(3).subscribeOn(Schedulers.io()).blockingFirst();
        // With integer math, a time_spent of 10 gives a bound of 10 * 3 / 2 = 15, while two saves
        // of 10 would total about 20.
        assertTrue(stored < intent.getLongExtra("time_spent", 0) * 3 / 2);
    }

    @Test
    public void answersAreMarkedOnThePageAndInTheDrawer() throws Exception {
        QuestionsActivity exam = openExam();
        // The exam's own top bar, which opens the drawer, is the only bar.
        assertNull(exam.getSupportActionBar());
        answer(exam, 1, "A");
        answer(exam, 2, "D");
        waitFor(() -> exam.devamEtBtn.getVisibility() == View.VISIBLE);
        // Question 2's right answer B shows right, the wrong pick D shows wrong.
        ViewGroup options = page(exam, 2).findViewById(R.id.question_options);
        // Option children run from A to D, so index 1 is B and index 3 is D.
        assertEquals(exam.getColor(R.color.color_green), ((TextView) options.getChildAt(1).findViewById(R.id.option_text)).getCurrentTextColor());
        assertEquals(exam.getColor(R.color.color_red), ((TextView) options.getChildAt(3).findViewById(R.id.option_text)).getCurrentTextColor());

        exam.imgOpenQuestionsDrawer.performClick();
        RecyclerView drawer = exam.mRecyclerViewQuestions;
        waitFor(() -> drawer.getChildCount() == 3);
        // Question 1 was answered right, question 2 wrong and question 3 not yet, giving blue, red
        // and gray in that order.
        int[] expected = {R.drawable.bg_circle_blue, R.drawable.bg_circle_red, R.drawable.bg_circle_gray};
        for (int i = 0; i < 3; i++) {
            View number = drawer.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.txtQuestionNo);
            // getCreatedFromResId compares the drawable resource the background was created from,
            // not its drawn colour.
            assertEquals(expected[i], shadowOf(number.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void anOpenPassageClosesWhenTheExamIsRestoredInANewProcess() throws Exception {
        // Opens the passage dialog, and idling commits its fragment transaction before the
        // activity's state is saved.
        openExam().layLookPassage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A new process starts with the dialog's static passage unset.
        Field passage = PassageDialogFragment.class.getDeclaredField("passage");
        passage.setAccessible(true);
        // Setting a static field with a null target clears it for the whole class, as a fresh
        // process would have it.
        passage.set(null, null);
        // recreate saves state, destroys the activity and rebuilds it, so the fragment manager
        // tries to restore the dialog.
        QuestionsActivity restored = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(restored.getSupportFragmentManager().findFragmentByTag("tag"));
    }

    @Test
    public void tappingAWordOfAQuestionShowsTheServersMeaning() throws Exception {
        ReadingServer server = ReadingContent.serve();
        try {
            QuestionsActivity exam = openExam();
            TextView question = page(exam, 1).findViewById(R.id.question_text);
            // The span is looked up over the four letters of city starting at its index, and its
            // onClick is called directly instead of through a touch.
            int start = question.getText().toString().indexOf("city");
            ((Spannable) question.getText()).getSpans(start, start + 4, ClickableSpan.class)[0].onClick(question);

            // The Turkish field fills only once the server answers, so it is the signal to read
            // both fields.
            waitFor(() -> exam.sozlukTr.getText().length() > 0);
            assertEquals(Arrays.asList("city", "şehir"),
                    Arrays.asList(exam.sozlukEng.getText().toString(), exam.sozlukTr.getText().toString()));
        } finally {
            server.stop();
        }
    }
}
