/*
 * Gson target whose passageList comes from the JSON "passages" array. It stays null when that key
 * is absent.
 */
package com.valvidor.reading.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valvidor.reading.data.persistence.room.passage.Passage;

import java.util.List;

public class PassageResponse {

    @SerializedName("passages")
    @Expose
    private List<Passage> passageList = null;

    public List<Passage> getPassageList() {
        return passageList;
    }

}
