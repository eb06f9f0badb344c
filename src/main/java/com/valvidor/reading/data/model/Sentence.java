package com.valvidor.reading.data.model;

/**
 * Only sentence, isFirst and isLast are readable or settable here. hasHeading, sentenceId and
 * heading stay at their defaults through this class.
 */
public class Sentence {

    private boolean isFirst;
    private boolean isLast;
    private boolean hasHeading;
    private int sentenceId;
    private String sentence;
    private String heading;

    public String getSentence() {
        return sentence;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }
}
