/*
 * Carries a list of quiz questions and an integer score between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * list first and score second, or the score would be read from the wrong position.
 */
package com.valvidor.reading.ui.quiz.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import quizmodel.QuizItem;

public class Quiz implements Parcelable {

    /**
     * Left null by the no-argument constructor until setQuestions is called.
     */
    private List<QuizItem> questions;

    /**
     * Only set when the quiz is rebuilt from a Parcel.
     */
    private int score;

    public Quiz() {
    }

    public List<QuizItem> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuizItem> questions) {
        this.questions = questions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.questions);
        dest.writeInt(this.score);
    }

    protected Quiz(Parcel in) {
        // readList fills an existing list, so a fresh one is created here, and QuizItem's class
        // loader is passed so its elements can be restored.
        this.questions = new ArrayList<QuizItem>();
        in.readList(this.questions, QuizItem.class.getClassLoader());
        this.score = in.readInt();
    }

    public static final Parcelable.Creator<Quiz> CREATOR = new Parcelable.Creator<Quiz>() {
        @Override
        public Quiz createFromParcel(Parcel source) {
            return new Quiz(source);
        }

        @Override
        public Quiz[] newArray(int size) {
            return new Quiz[size];
        }
    };
}
