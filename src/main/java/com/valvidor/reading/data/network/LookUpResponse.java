/*
 * Gson model for a word lookup reply, mapping the short keys eng and tr to the English and Turkish
 * texts, plus an error flag.
 */
package com.valvidor.reading.data.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LookUpResponse {
    @Expose
    @SerializedName("eng")
    private String english;

    @Expose
    @SerializedName("tr")
    private String turkish;

    @Expose
    @SerializedName("error")
    private boolean error;

    public String getEnglish() {
        return english;
    }

    public String getTurkish() {
        return turkish;
    }

    public boolean isError() {
        return error;
    }

    /**
     * Setters allow building an instance without JSON, for example with error set to true and both
     * texts left null.
     */
    public void setEnglish(String english) {
        this.english = english;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setTurkish(String turkish) {
        this.turkish = turkish;
    }
}
