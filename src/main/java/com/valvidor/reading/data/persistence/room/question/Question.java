/*
 * Holds one multiple-choice question of a passage, its stored answer progress, and the option
 * objects used to display it. The eight Gson-annotated fields carry content under keys equal to
 * their names, while the flags, userAnswer and counters are written and read by QuestionDaoImpl
 * through the getters and setters. optionList and selectedOption are not persisted, so
 * setOptionList must be called after loading and before selectOption or disableOptions, which
 * iterate the list. selectOption stores the choice and then sets the correct and wrong display
 * state on the options.
 */
package com.valvidor.reading.data.persistence.room.question;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valvidor.reading.data.model.Option;

import java.util.List;

public class Question {

    @Expose
    @SerializedName("passageId")
    public int passageId;
    @Expose
    @SerializedName("questionId")
    public int questionId;
    @Expose
    @SerializedName("questionText")
    public String questionText;
    @Expose
    @SerializedName("optionA")
    public String optionA;
    @Expose
    @SerializedName("optionB")
    public String optionB;
    @Expose
    @SerializedName("optionC")
    public String optionC;
    @Expose
    @SerializedName("optionD")
    public String optionD;
    @Expose
    @SerializedName("correctOption")
    public String correctOption;
    /**
     * Gson skips transient fields, and Questions built by QuestionDaoImpl.getQuestions start with
     * both of these null.
     */
    private transient List<Option> optionList;
    private transient Option selectedOption;
    private boolean isAnswered;
    private boolean isSeen;
    private boolean isBookmarked;
    private boolean isAnswerTrue;
    private String userAnswer;
    private int countOfWrongAnswers;
    private int countOfCorrectAnswers;
    /**
     * No column is bound for this field, so after getQuestions it reads as 0 until set again.
     */
    private int positionOnList;

    /**
     * Needs a non-null option; isAnswered, isAnswerTrue, userAnswer and the counters are not
     * changed here, so callers must set them separately.
     */
    public void selectOption(Option option) {
        selectedOption = option;
        applyAnswer();
    }

    public void setPositionOnList(int positionOnList) {
        this.positionOnList = positionOnList;
    }

    public void setSeen(boolean seen) {
        isSeen = seen;
    }

    /**
     * Comparison ignores case, so an option whose getMadde() is "b" matches correctOption "B";
     * throws NullPointerException if no option was selected yet.
     */
    public boolean isSelectedCorrect() {
        return selectedOption.getMadde().equalsIgnoreCase(correctOption);
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public void disableOptions() {
        for (Option option : getOptionList()) {
            option.setOptionClickable(false);
        }
    }

    public String getCorrectOption() {
        return correctOption;
    }

    public int getCountOfCorrectAnswers() {
        return countOfCorrectAnswers;
    }

    public int getCountOfWrongAnswers() {
        return countOfWrongAnswers;
    }

    public String getOptionA() {
        return optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public List<Option> getOptionList() {
        return optionList;
    }

    public int getPassageId() {
        return passageId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getQuestionText() {
        return questionText;
    }

    public Option getSelectedOption() {
        return selectedOption;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public boolean isAnswerTrue() {
        return isAnswerTrue;
    }

    public boolean isAnswered() {
        return isAnswered;
    }

    public boolean isBookmarked() {
        return isBookmarked;
    }

    public boolean isSeen() {
        return isSeen;
    }

    public void setAnswerTrue(boolean answerTrue) {
        isAnswerTrue = answerTrue;
    }

    public void setAnswered(boolean answered) {
        isAnswered = answered;
    }

    public void setBookmarked(boolean bookmarked) {
        isBookmarked = bookmarked;
    }

    public void setCountOfCorrectAnswers(int countOfCorrectAnswers) {
        this.countOfCorrectAnswers = countOfCorrectAnswers;
    }

    public void setCountOfWrongAnswers(int countOfWrongAnswers) {
        this.countOfWrongAnswers = countOfWrongAnswers;
    }

    public void setOptionList(List<Option> optionList) {
        this.optionList = optionList;
    }

    // Marks the correct option, then marks the selected one depending on whether it is correct.
    private void applyAnswer() {
        // Example: correctOption "B" and the user picks the option with getMadde() "C": the loop
        // calls showCorrectState on the B option, then the else branch calls showWrongState on C.
        for (Option option : getOptionList()) {
            if (option.getMadde().equalsIgnoreCase(getCorrectOption())) {
                option.showCorrectState();
            }
        }
        // On a correct pick that is also in optionList, showCorrectState reaches the same option
        // twice, once from the loop and once here.
        if (isSelectedCorrect()) {
            getSelectedOption().showCorrectState();
        } else {
            getSelectedOption().showWrongState();
        }
    }

}
