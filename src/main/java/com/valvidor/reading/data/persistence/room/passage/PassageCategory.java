/*
 * Lists passage categories, each with a numeric id; Gson reads and writes each constant by its
 * numeric string name, e.g. "3" for KULTUR.
 */
package com.valvidor.reading.data.persistence.room.passage;

import com.google.gson.annotations.SerializedName;

public enum PassageCategory {

    @SerializedName("1")
    TOPLUM(1),
    @SerializedName("2")
    EGITIM(2),
    @SerializedName("3")
    KULTUR(3),
    @SerializedName("4")
    SAGLIK(4),
    @SerializedName("5")
    BILIMTEKNOLOJI(5);

    private int catId;

    PassageCategory(int catId) {
        this.catId = catId;
    }
}
