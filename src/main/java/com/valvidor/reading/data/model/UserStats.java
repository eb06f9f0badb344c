/*
 * Mutable counts and facts about a user's activity: answer counts, finished passages, broken
 * sessions, launches, days since install, the last study time and a purchase-attempt flag. Each
 * value is set directly through its setter. incrementFinishedPassages is the only operation that
 * changes a value based on its current one. Nothing here persists or checks the numbers.
 */
package com.valvidor.reading.data.model;

public class UserStats {

    private int countOfCorrectAnswers;
    private int countOfFinishedPassages;
    private int countOfWrongAnswers;
    private int brokenStudySessions;
    private int totalLaunchCount;
    /**
     * A plain int set from outside; this class does not compute the days from any date.
     */
    private int howManyDaysHasItBeenSinceFirstInstall;
    /**
     * Null until setTheLastTimeUserStudied is called, so callers comparing it with ExtendedDate
     * methods must check for null first.
     */
    private ExtendedDate theLastTimeUserStudied;
    private boolean isUserTriedToPurchase;

    public int getBrokenStudySessions() {
        return brokenStudySessions;
    }

    public int getCountOfCorrectAnswers() {
        return countOfCorrectAnswers;
    }

    public int getCountOfFinishedPassages() {
        return countOfFinishedPassages;
    }

    public int getCountOfWrongAnswers() {
        return countOfWrongAnswers;
    }

    public int getHowManyDaysHasItBeenSinceFirstInstall() {
        return howManyDaysHasItBeenSinceFirstInstall;
    }

    public ExtendedDate getTheLastTimeUserStudied() {
        return theLastTimeUserStudied;
    }

    public int getTotalLaunchCount() {
        return totalLaunchCount;
    }

    public UserStats() {}

    /**
     * Adds one to the current count, so 4 becomes 5. setCountOfFinishedPassages overwrites the
     * count outright instead.
     */
    public void incrementFinishedPassages() {
        countOfFinishedPassages++;
    }

    public boolean isUserTriedToPurchase() {
        return isUserTriedToPurchase;
    }

    public void setBrokenStudySessions(int brokenStudySessions) {
        this.brokenStudySessions = brokenStudySessions;
    }

    public void setCountOfCorrectAnswers(int countOfCorrectAnswers) {
        this.countOfCorrectAnswers = countOfCorrectAnswers;
    }

    public void setCountOfFinishedPassages(int countOfFinishedPassages) {
        this.countOfFinishedPassages = countOfFinishedPassages;
    }

    public void setCountOfWrongAnswers(int countOfWrongAnswers) {
        this.countOfWrongAnswers = countOfWrongAnswers;
    }

    public void setHowManyDaysHasItBeenSinceFirstInstall(int howManyDaysHasItBeenSinceFirstInstall) {
        this.howManyDaysHasItBeenSinceFirstInstall = howManyDaysHasItBeenSinceFirstInstall;
    }

    public void setTheLastTimeUserStudied(ExtendedDate theLastTimeUserStudied) {
        this.theLastTimeUserStudied = theLastTimeUserStudied;
    }

    public void setTotalLaunchCount(int totalLaunchCount) {
        this.totalLaunchCount = totalLaunchCount;
    }

    public void setUserTriedToPurchase(boolean userTriedToPurchase) {
        isUserTriedToPurchase = userTriedToPurchase;
    }
}
