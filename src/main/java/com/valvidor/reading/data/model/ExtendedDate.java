/*
 * Extends java.util.Date with comparison and arithmetic helpers computed through Calendar in the
 * device's default time zone. Arithmetic methods return a new instance or, when nothing changes,
 * the receiver itself, so a result can be the same object as the original.
 */
package com.valvidor.reading.data.model;

import java.util.Calendar;
import java.util.Date;

public class ExtendedDate extends Date {
    public ExtendedDate(long date) {
        super(date);
    }

    public ExtendedDate() {}

    public static ExtendedDate now() {
        return new ExtendedDate(Calendar.getInstance().getTimeInMillis());
    }

    public Calendar toCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(this);

        return calendar;
    }

    public long toMillis() {
        return this.getTime();
    }

    public boolean isAfterMillis(long millis) {
        return this.toMillis() > millis;
    }

    public boolean isAfterNow() {
        return this.isAfterMillis(this.currentMillis());
    }

    public boolean isBeforeMillis(long millis) {
        return this.toMillis() < millis;
    }

    public boolean isBeforeDate(ExtendedDate date) {
        return this.isBeforeMillis(date.toMillis());
    }

    public boolean isBeforeNow() {
        return this.isBeforeMillis(this.currentMillis());
    }

    public long currentMillis() {
        return Calendar.getInstance().getTimeInMillis();
    }

    /**
     * A zero count returns this. Otherwise Calendar rolls the fields over, so adding 1 day to 31
     * December 10:00 gives 1 January 10:00 of the next year.
     */
    public ExtendedDate plusDays(int days) {
        if (days == 0) {
            return this;
        }

        Calendar calendar = this.toCalendar();
        calendar.add(Calendar.DAY_OF_YEAR, days);

        return this.withMillis(calendar.getTimeInMillis());
    }

    public ExtendedDate plusHours(int hours) {
        if (hours == 0) {
            return this;
        }

        Calendar calendar = this.toCalendar();
        // Calendar.HOUR is the 12-hour field, but add() still shifts by whole hours, so 11:00 plus
        // 2 gives 13:00.
        calendar.add(Calendar.HOUR, hours);

        return this.withMillis(calendar.getTimeInMillis());
    }

    public ExtendedDate plusSeconds(int seconds) {
        if (seconds == 0) {
            return this;
        }

        Calendar calendar = this.toCalendar();
        calendar.add(Calendar.SECOND, seconds);

        return this.withMillis(calendar.getTimeInMillis());
    }

    /**
     * Reusing the receiver when the millis match means a later setTime on the result also changes
     * this object.
     */
    public ExtendedDate withMillis(long millis) {
        return millis == this.toMillis() ? this : new ExtendedDate(millis);
    }

    /**
     * Clears the time fields in the default time zone, so 14:35:20.500 becomes 00:00:00.000 of the
     * same local day.
     */
    public ExtendedDate startOfDay() {
        Calendar calendar = this.toCalendar();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return this.withMillis(calendar.getTimeInMillis());
    }
}
