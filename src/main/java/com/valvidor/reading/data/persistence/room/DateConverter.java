/*
 * Converts between Date and epoch-millisecond Long in both directions, passing null through as
 * null.
 */
package com.valvidor.reading.data.persistence.room;

import java.util.Date;

public class DateConverter {
    public static Long dateToTimestamp(Date date) {
        if (date == null) return null;
        else return date.getTime();
    }

    public static Date timestampToDate(Long timestamp) {
        if (timestamp == null) return null;
        else return new Date(timestamp);
    }
}
