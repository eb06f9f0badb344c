/*
 * Gson model for a word's CEFR reply; only the level, the Oxford list number and the error flag
 * have getters, while the other parsed fields stay private.
 */
package com.valvidor.reading.data.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CefrInfoResponse {
    @Expose
    @SerializedName("word")
    private String word;

    @Expose
    @SerializedName("pos")
    private String partOfSpeech;

    @Expose
    @SerializedName("cefrLevel")
    private String cefrLevel;

    /**
     * An absent oxfordList key leaves this at 0, so callers cannot tell it apart from a 0 the
     * server sent.
     */
    @Expose
    @SerializedName("oxfordList")
    private int oxfordList;

    @Expose
    @SerializedName("dictionaryLink")
    private String dictionaryLink;

    @Expose
    @SerializedName("error")
    private boolean error;

    public String getCefrLevel() {
        return cefrLevel;
    }

    public int getOxfordList() {
        return oxfordList;
    }

    public boolean isError() {
        return error;
    }
}
