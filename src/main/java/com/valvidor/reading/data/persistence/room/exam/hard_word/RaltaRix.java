/*
 * Holds one hard word entry: the word and passage ids, the sentence pair, when it was added and
 * last shown, and how often it was shown. The setters let the DAO fill an instance column by
 * column. writeToParcel and the private Parcel constructor, reached through CREATOR, let Android
 * pass the entry between components. Both parcel methods must keep the same field order, since a
 * Parcel holds values by position, not by name.
 */
package com.valvidor.reading.data.persistence.room.exam.hard_word;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvidor.reading.data.persistence.room.word.Word;

import java.util.Date;

public class RaltaRix implements Parcelable {


    public long getWordId() {
        return wordId;
    }

    public Word getWord() {
        return word;
    }

    public int getPassageId() {
        return passageId;
    }

    public String getSentenceEng() {
        return sentenceEng;
    }

    public String getSentenceTr() {
        return sentenceTr;
    }

    public Date getDateAdded() {
        return dateAdded;
    }

    public int getShownCount() {
        return shownCount;
    }

    /**
     * Together with passageId, this forms the pair that the hard_words delete and update
     * statements match on.
     */
    private long wordId;

    public void setWordId(long wordId) {
        this.wordId = wordId;
    }

    public void setWord(Word word) {
        this.word = word;
    }

    public void setPassageId(int passageId) {
        this.passageId = passageId;
    }

    public void setSentenceEng(String sentenceEng) {
        this.sentenceEng = sentenceEng;
    }

    public void setSentenceTr(String sentenceTr) {
        this.sentenceTr = sentenceTr;
    }

    public void setDateAdded(Date dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setShownCount(int shownCount) {
        this.shownCount = shownCount;
    }

    private int passageId;
    private String sentenceEng;
    private String sentenceTr;
    private int shownCount;


    /**
     * word, like sentenceEng and sentenceTr, has no hard_words column and travels only through the
     * parcel, so entries loaded by the DAO leave it null.
     */
    private Word word;

    private Date dateAdded;

    public Date getLatestShownDate() {
        return latestShownDate;
    }

    public void setLatestShownDate(Date latestShownDate) {
        this.latestShownDate = latestShownDate;
    }

    private Date latestShownDate;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.wordId);
        dest.writeInt(this.passageId);
        // A Parcel cannot hold a null long, so a missing date is written as -1, and the
        // constructor turns -1 back into null.
        dest.writeLong(this.dateAdded != null ? this.dateAdded.getTime() : -1);
        dest.writeLong(this.latestShownDate != null ? this.latestShownDate.getTime() : -1);
        dest.writeInt(this.shownCount);
        // flags pass through to the nested Word; the constructor reads it back with Word's class
        // loader.
        dest.writeParcelable(this.word, flags);
        dest.writeString(this.sentenceEng);
        dest.writeString(this.sentenceTr);
    }

    public RaltaRix() {
    }

    private RaltaRix(Parcel in) {
        this.wordId = in.readLong();
        this.passageId = in.readInt();
        long tmpDateAdded = in.readLong();
        this.dateAdded = tmpDateAdded == -1 ? null : new Date(tmpDateAdded);
        long tmpLatestShownDate = in.readLong();
        this.latestShownDate = tmpLatestShownDate == -1 ? null : new Date(tmpLatestShownDate);
        this.shownCount = in.readInt();
        this.word = in.readParcelable(Word.class.getClassLoader());
        this.sentenceEng = in.readString();
        this.sentenceTr = in.readString();
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel carries no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<RaltaRix> CREATOR = new Parcelable.Creator<RaltaRix>() {
        @Override
        public RaltaRix createFromParcel(Parcel source) {
            return new RaltaRix(source);
        }

        @Override
        public RaltaRix[] newArray(int size) {
            return new RaltaRix[size];
        }
    };
}
