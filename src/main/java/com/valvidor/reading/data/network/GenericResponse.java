/*
 * Gson model for replies carrying just an error flag and a message; the fields are
 * package-private, so same-package code can set them directly.
 */
package com.valvidor.reading.data.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenericResponse {
    @Expose
    @SerializedName("error")
    boolean error;

    @Expose
    @SerializedName("message")
    String message;

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
