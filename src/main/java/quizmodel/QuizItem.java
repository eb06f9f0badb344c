package quizmodel;

import com.valvidor.reading.data.persistence.room.word.Word;
import com.valvidor.reading.ui.quiz.models.QuizOption;

import java.util.List;

/**
 * One quiz question: the English word, its meaning as the answer and four option views. The
 * given answer and its outcome are recorded by selectOption.
 */
public class QuizItem {

    private String question;
    private String answer;
    private Word word;
    private List<QuizOption> options;
    private String givenAnswer;
    private boolean correctlyAnswered;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public Word getWord() {
        return word;
    }

    public void setWord(Word word) {
        this.word = word;
    }

    public List<QuizOption> getOptions() {
        return options;
    }

    public void setOptions(List<QuizOption> options) {
        this.options = options;
    }

    public String getGivenAnswer() {
        return givenAnswer;
    }

    public boolean isCorrectlyAnswered() {
        return correctlyAnswered;
    }

    /**
     * Disables every option, so only one answer is taken per question.
     */
    public void lockAnswer() {
        for (QuizOption option : options) {
            option.setOptionClickable(false);
        }
    }

    /**
     * Records the chosen text and shows the right option as correct and a wrong choice as wrong.
     */
    public void selectOption(QuizOption option) {
        givenAnswer = option.getText();
        correctlyAnswered = givenAnswer.equals(answer);
        for (QuizOption each : options) {
            if (each.getText().equals(answer)) {
                each.setState(QuizOption.OptionState.CORRECT);
            }
        }
        if (!correctlyAnswered) {
            option.setState(QuizOption.OptionState.WRONG);
        }
    }
}
