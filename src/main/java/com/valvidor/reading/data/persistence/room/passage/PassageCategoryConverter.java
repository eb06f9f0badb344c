/*
 * Maps a category to its declaration position via ordinal(), and null to 0.
 */
package com.valvidor.reading.data.persistence.room.passage;

public class PassageCategoryConverter {

    public static Integer toCategoryId(PassageCategory passageCategory) {
        return passageCategory == null ? 0 : passageCategory.ordinal();
    }
}
