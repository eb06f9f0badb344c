/*
 * Holds one exam as a plain object with no setters, so values come in through field reflection
 * rather than through code. Gson fills the fields marked with @SerializedName and @Expose from
 * JSON, while the progress fields (answered count, point, question left, time left, finished)
 * carry no such marks. ExamDao_Impl reads the stored values back through the getters.
 */
package com.valvidor.reading.data.persistence.room.exam;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valvidor.reading.data.persistence.room.question.Question;

import java.util.List;

public class Exam {


    public int getAnsweredQuestionCount() {
        return answeredQuestionCount;
    }

    public int getExamId() {
        return examId;
    }

    public int getExamPeriod() {
        return examPeriod;
    }

    public String getExamTitle() {
        return examTitle;
    }

    public int getExamYear() {
        return examYear;
    }

    public double getPoint() {
        return point;
    }

    public int getQuestionLeftId() {
        return questionLeftId;
    }

    public long getTimeLeft() {
        return timeLeft;
    }

    public boolean isFinished() {
        return isFinished;
    }

    public boolean isPremium() {
        return isPremium;
    }

    @SerializedName("examId")
    @Expose
    private int examId;
    @SerializedName("examTitle")
    @Expose
    private String examTitle;
    @SerializedName("isPremium")
    @Expose
    private boolean isPremium;
    private int answeredQuestionCount;
    private double point;
    private int questionLeftId;
    private long timeLeft;
    @SerializedName("examPeriod")
    @Expose
    private int examPeriod;
    @SerializedName("examYear")
    @Expose
    private int examYear;

    private Drawable drawable;

    private int correctCount;

    @SerializedName("questionList")
    @Expose
    private List<Question> questionList;

    private boolean isFinished;



}
