/*
 * Holds one vocabulary entry tied to a passage and sentence: English text, a tr string, the form
 * seen in the passage, an added timestamp, a part-of-speech code, a wrong-answer counter and two
 * flags. The public @Expose fields serve Gson. Parcelable support lets a Word pass between Android
 * components: writeToParcel and the Parcel constructor move all eleven fields in one fixed order,
 * and CREATOR rebuilds instances from that order.
 */
package com.valvidor.reading.data.persistence.room.word;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.Exclude;
import com.google.gson.annotations.Expose;

public class Word implements Parcelable {

    @Expose
    public long wordId;
    @Expose
    public String eng;
    @Expose
    public String tr;
    @Expose
    public String wordInPassage;
    @Expose
    public long dateAdded; // date added

    @Expose
    public int passageId;
    @Expose
    public int sentenceId;

    private boolean isSeenBeforeInPassage;

    @Exclude
    @Expose
    private boolean isRaltaRix = false;

    private int wrongCount;

    public boolean isSeenBeforeInPassage() {
        return isSeenBeforeInPassage;
    }

    public void setSeenBeforeInPassage(boolean seenBeforeInPassage) {
        isSeenBeforeInPassage = seenBeforeInPassage;
    }

    @Expose
    public int partOfSpeech;

    public Word() {
    }

    public String getEng() {
        return eng;
    }

    public int getPartOfSpeech() {
        return partOfSpeech;
    }

    /**
     * Maps codes 1 to 16 to display labels. Any other code, including the default 0, gives an
     * empty string: for example, 7 gives "phrasal verb" and 17 gives "".
     */
    public String getPartOfSpeechLabel() {
        switch (this.partOfSpeech) {
            case 1:
                return "noun";
            case 2:
                return "verb";
            case 3:
                return "adj.";
            case 4:
                return "adverb";
            case 5:
                return "prep.";
            case 6:
                return "conj.";
            case 7:
                return "phrasal verb";
            case 8:
                return "pronoun";
            case 9:
                return "article & determiner";
            case 10:
                return "interjection";
            case 11:
                return "phrase";
            case 12:
                return "idiom";
            case 13:
                return "collocation";
            case 14:
                return "prepositional phrase";
            case 15:
                return "quantifier";
            case 16:
                return "modal";
            default:
                return "";
        }
    }

    public int getPassageId() {
        return passageId;
    }

    public String getTr() {
        return tr;
    }

    public long getWordId() {
        return wordId;
    }

    public String getWordInPassage() {
        return wordInPassage;
    }

    /**
     * Adds one per call; nothing in this class lowers or resets it.
     */
    public void incrementWrongCount() {
        wrongCount++;
    }

    public boolean isRaltaRix() {
        return isRaltaRix;
    }

    public void setEng(String eng) {
        this.eng = eng;
    }

    public void setRaltaRix(boolean raltaRix) {
        isRaltaRix = raltaRix;
    }

    public void setTr(String tr) {
        this.tr = tr;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor exactly, because a Parcel keeps no field
        // names; the two booleans go out as bytes 1 or 0.
        dest.writeLong(this.wordId);
        dest.writeString(this.eng);
        dest.writeString(this.tr);
        dest.writeString(this.wordInPassage);
        dest.writeLong(this.dateAdded);
        dest.writeInt(this.passageId);
        dest.writeInt(this.sentenceId);
        dest.writeInt(this.wrongCount);
        dest.writeInt(this.partOfSpeech);
        dest.writeByte(this.isRaltaRix ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSeenBeforeInPassage ? (byte) 1 : (byte) 0);
    }

    // Reads fields in the same order writeToParcel writes them.
    protected Word(Parcel in) {
        this.wordId = in.readLong();
        this.eng = in.readString();
        this.tr = in.readString();
        this.wordInPassage = in.readString();
        this.dateAdded = in.readLong();
        this.passageId = in.readInt();
        this.sentenceId = in.readInt();
        this.wrongCount = in.readInt();
        this.partOfSpeech = in.readInt();
        this.isRaltaRix = in.readByte() != 0;
        this.isSeenBeforeInPassage = in.readByte() != 0;
    }

    /**
     * createFromParcel delegates to the protected constructor; newArray only allocates an array of
     * null slots.
     */
    public static final Creator<Word> CREATOR = new Creator<Word>() {
        @Override
        public Word createFromParcel(Parcel source) {
            return new Word(source);
        }

        @Override
        public Word[] newArray(int size) {
            return new Word[size];
        }
    };
}
