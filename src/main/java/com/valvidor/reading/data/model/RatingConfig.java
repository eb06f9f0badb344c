/*
 * Read-only set of texts and three interval numbers for a rating prompt: a first message, messages
 * for fewer than five stars and for five stars, a store prompt, and card and store button labels.
 * No setter or constructor argument exists, so values can arrive only through reflection and
 * otherwise stay null or 0.
 */
package com.valvidor.reading.data.model;

public class RatingConfig {


    private String firstMessage;
    private String lessStarsMessage;
    private String fiveStarsMessage;
    private String fiveStarsPlayStoreMessage;
    private String fiveStarsPlayStoreBtn;
    private String cardPositiveBtn;
    private String cardNegativeBtn;
    /**
     * The three intervals are kept separately and read by their own getters. This class does not
     * order or check them.
     */
    private int intervalFirstTime;
    private int intervalSecondTime;
    private int intervalThirdTime;


    public String getCardNegativeBtn() {
        return cardNegativeBtn;
    }

    public String getCardPositiveBtn() {
        return cardPositiveBtn;
    }

    public String getFirstMessage() {
        return firstMessage;
    }

    public String getFiveStarsMessage() {
        return fiveStarsMessage;
    }

    public String getFiveStarsPlayStoreBtn() {
        return fiveStarsPlayStoreBtn;
    }

    public String getFiveStarsPlayStoreMessage() {
        return fiveStarsPlayStoreMessage;
    }

    public int getIntervalFirstTime() {
        return intervalFirstTime;
    }

    public int getIntervalSecondTime() {
        return intervalSecondTime;
    }

    public int getIntervalThirdTime() {
        return intervalThirdTime;
    }

    public String getLessStarsMessage() {
        return lessStarsMessage;
    }
}
