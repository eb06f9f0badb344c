/*
 * Holds a user's app preferences as plain mutable state: eight on/off switches, a study reminder
 * time kept as text, and an integer text size. Each field has a getter and setter that read or
 * write it directly with no checks, so any value, including a null reminder time or a negative
 * size, is stored as given. toString renders every field for logging or debugging.
 */
package com.valvidor.reading.data.model;

public class Settings {
    /**
     * No constructor or initial values are declared, so every flag starts false, the reminder time
     * starts null and typeSize starts 0 until a setter runs.
     */
    private boolean isNotificationsOpen;
    private boolean isPlayingSoundEffectsActivated;
    private boolean isStudyReminderOn;
    private boolean isAddWrongsToFavoritesOn;
    private boolean showTimeForExamActive;
    private boolean isPronounceWordAutomaticallyActivated;
    private boolean isContinueFromWhereYouLeftActive;
    private boolean isHideTranslationActive;
    /**
     * Stored as an opaque string with no parsing or format check, so code that writes and code
     * that reads it must agree on the format.
     */
    private String studyReminderTimeAsString;
    /**
     * No range is enforced here; whatever the setter receives is kept.
     */
    private int typeSize;

    public String getStudyReminderTimeAsString() {
        return studyReminderTimeAsString;
    }

    public int getTypeSize() {
        return typeSize;
    }

    public boolean isAddWrongsToFavoritesOn() {
        return isAddWrongsToFavoritesOn;
    }

    public boolean isContinueFromWhereYouLeftActive() {
        return isContinueFromWhereYouLeftActive;
    }

    public boolean isHideTranslationActive() {
        return isHideTranslationActive;
    }

    public boolean isNotificationsOpen() {
        return isNotificationsOpen;
    }

    public boolean isPlayingSoundEffectsActivated() {
        return isPlayingSoundEffectsActivated;
    }

    public boolean isPronounceWordAutomaticallyActivated() {
        return isPronounceWordAutomaticallyActivated;
    }

    public boolean isShowTimeForExamActive() {
        return showTimeForExamActive;
    }

    public boolean isStudyReminderOn() {
        return isStudyReminderOn;
    }

    public void setAddWrongsToFavoritesOn(boolean addWrongsToFavoritesOn) {
        isAddWrongsToFavoritesOn = addWrongsToFavoritesOn;
    }

    public void setContinueFromWhereYouLeftActive(boolean continueFromWhereYouLeftActive) {
        isContinueFromWhereYouLeftActive = continueFromWhereYouLeftActive;
    }

    public void setHideTranslationActive(boolean hideTranslationActive) {
        isHideTranslationActive = hideTranslationActive;
    }

    public void setNotificationsOpen(boolean notificationsOpen) {
        isNotificationsOpen = notificationsOpen;
    }

    public void setPlayingSoundEffectsActivated(boolean playingSoundEffectsActivated) {
        isPlayingSoundEffectsActivated = playingSoundEffectsActivated;
    }

    public void setPronounceWordAutomaticallyActivated(boolean pronounceWordAutomaticallyActivated) {
        isPronounceWordAutomaticallyActivated = pronounceWordAutomaticallyActivated;
    }

    public void setShowTimeForExamActive(boolean showTimeForExamActive) {
        // Unlike the other flags, this field has no "is" prefix, so the parameter shares its name
        // and the assignment must go through this; without it the parameter would be assigned to
        // itself.
        this.showTimeForExamActive = showTimeForExamActive;
    }

    public void setStudyReminderOn(boolean studyReminderOn) {
        isStudyReminderOn = studyReminderOn;
    }

    public void setStudyReminderTimeAsString(String studyReminderTimeAsString) {
        this.studyReminderTimeAsString = studyReminderTimeAsString;
    }

    public void setTypeSize(int typeSize) {
        this.typeSize = typeSize;
    }

    @Override
    public String toString() {
        // Only the reminder time is wrapped in single quotes; booleans and numbers print bare. A
        // never-set reminder time prints as studyReminderTimeAsString='null'.
        return "Settings{" +
                "isNotificationsOpen=" + isNotificationsOpen +
                ", isPlayingSoundEffectsActivated=" + isPlayingSoundEffectsActivated +
                ", isStudyReminderOn=" + isStudyReminderOn +
                ", isAddWrongsToFavoritesOn=" + isAddWrongsToFavoritesOn +
                ", showTimeForExamActive=" + showTimeForExamActive +
                ", isPronounceWordAutomaticallyActivated=" + isPronounceWordAutomaticallyActivated +
                ", isContinueFromWhereYouLeftActive=" + isContinueFromWhereYouLeftActive +
                ", isHideTranslationActive=" + isHideTranslationActive +
                ", studyReminderTimeAsString='" + studyReminderTimeAsString + '\'' +
                ", typeSize=" + typeSize +
                '}';
    }
}
