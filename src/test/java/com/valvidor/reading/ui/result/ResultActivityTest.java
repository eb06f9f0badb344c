/*
 * Checks that a retry from the result screen clears saved answers. Every question of passage 1 is
 * first marked answered, and ResultActivity is built with the extras of a session scoring 0 of 3.
 * The test clicks the restart text and then the dialog's negative button, and waits for the screen
 * to finish. It then checks that QuestionsActivity was started and that no passage-1 question is
 * still answered.
 */
package com.valvidor.reading.ui.result;

import static com.valvidor.reading.HomeContent.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.valvidor.reading.App;
import com.valvidor.reading.R;
import com.valvidor.reading.WordsContent;
import com.valvidor.reading.data.model.StudySession;
import com.valvidor.reading.data.model.UserProfile;
import com.valvidor.reading.data.persistence.room.question.Question;
import com.valvidor.reading.ui.exam.QuestionsActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    @Test
    public void retryFromTheStartClearsTheAnswers() throws Exception {
        WordsContent.seed(0);
        // The profile is edited and then written back with setUser, so the screen reads a target
        // of 70 from preferences.
        UserProfile user = App.getInstance().getComponent().getAppPreferences().getUser();
        user.setTargetPoint(70);
        App.getInstance().getComponent().getAppPreferences().setUser(user);
        // onDb runs the block and returns its value, which the read at the end uses; here only the
        // writes matter, so the block returns null.
        WordsContent.onDb(() -> {
            for (Question question : App.getInstance().getComponent().questionDao().getQuestions(1)) {
                question.setAnswered(true);
                question.setUserAnswer("D");
                App.getInstance().getComponent().questionDao().updateQuestion(question);
            }
            return null;
        });
        // The extras QuestionsActivity.finishExam passes: none of three right.
        StudySession session = new StudySession();
        session.setSessionType(3);
        // Passage 1 matches the questions marked answered above and checked below.
        session.setPassageId(1);
        Intent intent = new Intent(App.getInstance(), ResultActivity.class)
                .putExtra("dogru_sayisi", 0).putExtra("soru_sayisi", 3)
                .putExtra("study_session", session).putExtra("time_spent", 90000L);
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();

        result.findViewById(R.id.txtRestartExam).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // The checks below run only once the click has led the result screen to start finishing.
        waitFor(result::isFinishing);
        assertEquals(QuestionsActivity.class.getName(),
                shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        List<Question> questions = WordsContent.onDb(() -> App.getInstance().getComponent().questionDao().getQuestions(1));
        // An empty list would pass this loop without checking anything.
        for (Question question : questions) {
            assertFalse(question.isAnswered());
        }
    }
}
