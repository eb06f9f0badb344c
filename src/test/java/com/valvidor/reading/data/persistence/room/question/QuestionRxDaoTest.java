/*
 * Checks that re-inserting a question with the same passage and question ids replaces its text but
 * keeps the user's answer and the answered flag. It also checks that resetting passage 1 clears
 * the answered flag. The DAO is built from the app's Dagger factories, and every call runs on the
 * io scheduler and is awaited with blockingFirst.
 */
package com.valvidor.reading.data.persistence.room.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valvidor.reading.injection.module.DatabaseFactory;
import com.valvidor.reading.injection.module.DatabaseModule;
import com.valvidor.reading.injection.module.QuestionDaoFactory;

import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuestionRxDaoTest {

    @Test
    public void reinsertingQuestionsKeepsTheAnswerAndRefreshesTheText() {
        DatabaseModule module = new DatabaseModule(RuntimeEnvironment.getApplication());
        QuestionRxDao questions = QuestionRxDaoFactory.create(
                QuestionDaoFactory.create(module, DatabaseFactory.create(module))).get();
        questions.insertQuestions(Collections.singletonList(question("What do bees make?")))
                .subscribeOn(Schedulers.io()).blockingFirst();

        // Only one question is stored for passage 1, so get(0) is the one just inserted.
        Question answered = questions.getQuestions(1).subscribeOn(Schedulers.io()).blockingFirst().get(0);
        answered.setAnswered(true);
        answered.setUserAnswer("B");
        // The answer state must be stored before the re-insert, so the test can show that the
        // re-insert keeps it.
        questions.updateQuestion(answered).subscribeOn(Schedulers.io()).blockingFirst();
        // New content arrives for the same question, e.g. a content update.
        questions.insertQuestions(Collections.singletonList(question("What do bees make from nectar?")))
                .subscribeOn(Schedulers.io()).blockingFirst();

        Question stored = questions.getQuestions(1).subscribeOn(Schedulers.io()).blockingFirst().get(0);
        // The text comes from the second insert, while the answered flag and answer "B" come from
        // the update.
        assertEquals("What do bees make from nectar?", stored.getQuestionText());
        assertTrue(stored.isAnswered());
        assertEquals("B", stored.getUserAnswer());

        // The reset is addressed by passage id, so it covers passage 1.
        questions.resetQuestions(1).subscribeOn(Schedulers.io()).blockingFirst();
        // Only the answered flag is checked after the reset; the stored user answer is not
        // asserted.
        assertFalse(questions.getQuestions(1).subscribeOn(Schedulers.io()).blockingFirst().get(0).isAnswered());
    }

    /**
     * The passage id and question id are both fixed at 1, so both inserts address the same
     * question. The correct option is always "B".
     */
    private static Question question(String text) {
        Question question = new Question();
        question.passageId = 1;
        question.questionId = 1;
        question.questionText = text;
        question.optionA = "Wax";
        question.optionB = "Honey";
        question.optionC = "Pollen";
        question.optionD = "Flowers";
        question.correctOption = "B";
        return question;
    }
}
