/*
 * Gson model for an audio reply: a url string plus an error flag, which reads false when the JSON
 * omits it.
 */
package com.valvidor.reading.data.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AudioResponse {
    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("error")
    private boolean error;

    public String getUrl() {
        return url;
    }

    public boolean isError() {
        return error;
    }
}
