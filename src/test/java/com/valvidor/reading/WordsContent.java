/*
 * Seeds the app database with passage 1, its eight words and three questions, and records the
 * first `hard` words as hard words with their own rows. onDb runs the database work on a new
 * thread, waits for it, and hands back its result or rethrows its exception. ENG and TR are paired
 * by index, so word id i+1 is ENG[i] with meaning TR[i].
 */
package com.valvidor.reading;

import com.valvidor.reading.data.persistence.room.exam.hard_word.RaltaRix;
import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.data.persistence.room.question.Question;
import com.valvidor.reading.data.persistence.room.word.Word;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Test content for the word and exam screens: passage 1 with eight words (the first `hard` of
 * them hard words) and three questions whose answers are A, B and C; the first run marked done.
 */
public final class WordsContent {

    /**
     * The loop indexes TR with ENG's range, so the two arrays must keep the same length and order.
     */
    public static final String[] ENG = {"apple", "book", "water", "city", "river", "market", "bread", "house"};
    public static final String[] TR = {"elma", "kitap", "su", "şehir", "nehir", "pazar", "ekmek", "ev"};

    public static void seed(int hard) throws Exception {
        App.getInstance().getComponent().getAppPreferences().putBoolean("is_first_launch_completed", true);
        Passage passage = new Passage();
        passage.passageId = 1;
        passage.level = 1;
        passage.categoryId = 2;
        passage.title = "Market Day";
        // Each text holds three sentences separated by '|', and the English and Turkish sentences
        // appear in the same order.
        passage.textEng = "I eat an apple and bread.|The book is about the city.|The river brings water to the market house.";
        passage.textTranslation = "Elma ve ekmek yerim.|Kitap şehir hakkında.|Nehir pazara su getirir.";
        List<Word> words = new ArrayList<>();
        for (int i = 0; i < ENG.length; i++) {
            Word word = new Word();
            word.wordId = i + 1;
            word.passageId = 1;
            word.eng = ENG[i];
            word.tr = TR[i];
            word.wordInPassage = ENG[i];
            // Only words whose index is below hard are flagged. With hard = 3, word ids 1 to 3
            // (apple, book, water) are flagged, and with hard = 0 none are.
            word.setRaltaRix(i < hard);
            words.add(word);
        }
        List<Question> questions = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Question question = new Question();
            question.passageId = 1;
            question.questionId = i + 1;
            question.questionText = "Question " + (i + 1) + " about the city?";
            question.optionA = "first " + i;
            question.optionB = "second " + i;
            question.optionC = "third " + i;
            question.optionD = "fourth " + i;
            // For i = 0, 1, 2 this gives "A", "B" and "C".
            question.correctOption = "ABC".substring(i, i + 1);
            questions.add(question);
        }
        onDb(() -> {
            App.getInstance().getComponent().passageDao().insert(passage);
            App.getInstance().getComponent().wordDao().insertWords(words);
            App.getInstance().getComponent().questionDao().insertQuestionList(questions);
            // One hard-word row is written for each flagged word, with word ids 1 to hard, all in
            // passage 1.
            for (int i = 0; i < hard; i++) {
                RaltaRix raltaRix = new RaltaRix();
                raltaRix.setWordId(i + 1);
                raltaRix.setPassageId(1);
                // The dates are 1, 2, 3 seconds after the epoch, so rows for later ids always
                // carry later dates.
                raltaRix.setDateAdded(new Date(1000L * (i + 1)));
                App.getInstance().getComponent().raltaRixDao().insert(raltaRix);
            }
            return null;
        });
    }

    /** Runs a DAO call off the main thread, as the app's Rx wrappers do. */
    public static <T> T onDb(Callable<T> call) throws Exception {
        // Single-element arrays let the lambda hand values back, because it can only capture
        // effectively final locals.
        Object[] result = new Object[1];
        Exception[] error = new Exception[1];
        Thread thread = new Thread(() -> {
            try {
                result[0] = call.call();
            } catch (Exception e) {
                error[0] = e;
            }
        });
        thread.start();
        // join makes the call synchronous. It also ensures that the worker thread's writes to
        // result and error are visible to the caller.
        thread.join();
        // A checked exception thrown inside the callable reaches the test as its own exception
        // instead of being lost on the worker thread.
        if (error[0] != null) throw error[0];
        @SuppressWarnings("unchecked") T value = (T) result[0];
        return value;
    }
}
