/*
 * Holds one reading passage: its text, translation, image, level, category, and word and question
 * lists, plus per-passage progress flags such as read, bookmarked and completed. Firebase
 * annotations pin the premium flag's key, and Gson's Expose marks dateAdded. Level numbers are
 * turned into display labels on demand rather than stored. getCefrLabel reads through
 * getEffectiveCefrLevel, so a passage with no CEFR value still gets a label.
 */
package com.valvidor.reading.data.persistence.room.passage;

import com.google.firebase.database.PropertyName;
import com.google.gson.annotations.Expose;
import com.valvidor.reading.data.persistence.room.question.Question;
import com.valvidor.reading.data.persistence.room.word.Word;

import java.util.List;

public class Passage {

    public int passageId;

    /**
     * Annotating the field, getter and setter with the same name keeps the Firebase key
     * "isContentPremium" for reads and writes alike.
     */
    @PropertyName("isContentPremium")
    public boolean isContentPremium;

    /**
     * Firebase's deserializer needs a public no-argument constructor to create instances before
     * filling fields.
     */
    public Passage() {
    }

    @PropertyName("isContentPremium")
    public void setContentPremium(boolean contentPremium) {
        isContentPremium = contentPremium;
    }

    public int getPassageId() {
        return passageId;
    }

    public int level;
    public int cefrLevel;

    public int categoryId;

    public String title;
    public String textEng;
    public String textTranslation;
    public String image;
    /**
     * Only written through the setter; nothing in this class derives it from textEng or wordList.
     */
    public int wordCountOfPassage;
    public int getAnsweredQuestionCount() {
        return answeredQuestionCount;
    }
    public void setAnsweredQuestionCount(int answeredQuestionCount) {
        this.answeredQuestionCount = answeredQuestionCount;
    }

    private boolean isNew;
    private int answeredQuestionCount;
    /**
     * Both lists are stored and returned as the same reference and may be null until set.
     */
    public List<Word> wordList;
    public List<Question> questionList;
    private boolean isRead;
    private boolean isBookmarked;
    /**
     * Expose only has an effect when the Gson instance is built to exclude fields without this
     * annotation.
     */
    @Expose
    private long dateAdded;
    private long bookmarkDate;
    private boolean isQuestionsCompleted;
    private boolean isQuizCompleted;

    public long getBookmarkDate() {
        return bookmarkDate;
    }

    public void setBookmarkDate(long bookmarkDate) {
        this.bookmarkDate = bookmarkDate;
    }

    public boolean isBookmarked() {
        return isBookmarked;
    }

    public void setBookmarked(boolean bookmarked) {
        isBookmarked = bookmarked;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Only levels 1 to 3 have names; 0 or any other value yields an empty string.
     */
    public String getLevelName() {
        switch(level) {
            case 1:
                return "Beginner";
            case 2:
                return "Intermediate";
            case 3:
                return "Advanced";
            default:
                return "";
        }
    }

    // Falls back to the plain level when no CEFR level is set
    public int getEffectiveCefrLevel() {
        return cefrLevel == 0 ? level : cefrLevel;
    }

    /**
     * Maps 1 to 6 onto A1 to C2 through the effective level. For example, cefrLevel 0 with level 2
     * falls back to 2 and yields "A2". Values outside 1 to 6 yield an empty string.
     */
    public String getCefrLabel() {
        switch (getEffectiveCefrLevel()) {
            case 1:
                return "A1";
            case 2:
                return "A2";
            case 3:
                return "B1";
            case 4:
                return "B2";
            case 5:
                return "C1";
            case 6:
                return "C2";
            default:
                return "";
        }
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTextEng() {
        return textEng;
    }

    public void setTextEng(String textEng) {
        this.textEng = textEng;
    }

    public String getTextTranslation() {
        return textTranslation;
    }

    public void setTextTranslation(String textTranslation) {
        this.textTranslation = textTranslation;
    }

    public String getImage() {
        return image;
    }

    /**
     * The stored id comes from PassageCategoryConverter, so a null category sets categoryId to 0.
     */
    public void setCategory(PassageCategory category) {
        this.categoryId = PassageCategoryConverter.toCategoryId(category);
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setWordCountOfPassage(int wordCount) {
        this.wordCountOfPassage = wordCount;
    }

    public void setWordList(List<Word> wordList) {
        this.wordList = wordList;
    }

    public List<Word> getWordList() {
        return wordList;
    }

    public List<Question> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<Question> questionList) {
        this.questionList = questionList;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public boolean isQuestionsCompleted() {
        return isQuestionsCompleted;
    }

    public void setQuestionsCompleted(boolean questionsCompleted) {
        isQuestionsCompleted = questionsCompleted;
    }

    public boolean isQuizCompleted() {
        return isQuizCompleted;
    }

    public void setQuizCompleted(boolean quizCompleted) {
        isQuizCompleted = quizCompleted;
    }

    public boolean isNew() {
        return isNew;
    }

    @PropertyName("isContentPremium")
    public boolean isContentPremium() {
        return isContentPremium;
    }

    public void setNew(boolean anew) {
        isNew = anew;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

}
