/*
 * Word subclass that also records the answer a user gave, whether it was correct, and a nested
 * Word, and carries all of it through a Parcel. writeToParcel and the private Parcel constructor
 * must keep the same order: the Word fields first through super, then the given answer, the
 * correctness byte and the nested word.
 */
package com.valvidor.reading.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvidor.reading.data.persistence.room.word.Word;

public class ResultWord extends Word {

    /**
     * verilenCevap is exposed as getGivenAnswer and setGivenAnswer.
     */
    private String verilenCevap;
    private boolean correctlyAnswered;
    private Word word;


    public String getGivenAnswer() {
        return verilenCevap;
    }

    public Word getWord() {
        return word;
    }

    public boolean isCorrectlyAnswered() {
        return correctlyAnswered;
    }

    public void setCorrectlyAnswered(boolean correctlyAnswered) {
        this.correctlyAnswered = correctlyAnswered;
    }

    public void setGivenAnswer(String verilenCevap) {
        this.verilenCevap = verilenCevap;
    }

    public void setWord(Word word) {
        this.word = word;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.verilenCevap);
        // Stored as one byte, 1 for true and 0 for false. The reader treats any nonzero byte as
        // true.
        dest.writeByte(this.correctlyAnswered ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.word, flags);
    }

    public ResultWord() {
    }

    private ResultWord(final Parcel in) {
        super(in);
        this.verilenCevap = in.readString();
        this.correctlyAnswered = in.readByte() != 0;
        // Word's class loader is passed so the nested Parcelable class can be found. A null word
        // that was written reads back as null.
        this.word = in.readParcelable(Word.class.getClassLoader());
    }

    public static final Parcelable.Creator<ResultWord> CREATOR = new Parcelable.Creator<ResultWord>() {
        @Override
        public ResultWord createFromParcel(final Parcel source) {
            return new ResultWord(source);
        }

        @Override
        public ResultWord[] newArray(final int size) {
            return new ResultWord[size];
        }
    };
}
