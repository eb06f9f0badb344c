/*
 * Static helpers that build and compare points in time in the device's default time zone and
 * locale, returning ExtendedDate, Date, weekday names or formatted text. Day boundaries come from
 * zeroing a Calendar's time fields, and day shifts use either calendar days or fixed 24-hour
 * blocks.
 */
package app.util;

import com.valvidor.reading.data.model.ExtendedDate;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateUtils {
    /**
     * Whole days from a to b, truncated toward zero: a 36-hour gap gives 1, and a b earlier than a
     * gives a negative count.
     */
    public static int daysBetween(ExtendedDate a, ExtendedDate b) {
        long diff = b.getTime() - a.getTime();
        return (int) (diff / 86400000);
    }

    /**
     * Seconds and milliseconds are set to 0, so the time is the start of that minute.
     */
    public static ExtendedDate todayAtTime(int hour, int minute) {
        // Uses the current date in the default time zone; hour is read in 0–23 form because
        // HOUR_OF_DAY is set.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return new ExtendedDate(calendar.getTimeInMillis());
    }

    /**
     * Gives the short weekday name, in the default locale, for the moment daysBefore fixed 24-hour
     * blocks ago; 0 gives today's name.
     */
    public static String dayNameOf(int daysBefore) {
        Calendar calendar = Calendar.getInstance();
        long defaultTimeStamp = calendar.getTimeInMillis();
        calendar.setTime(new Date(shiftBackDays(defaultTimeStamp, daysBefore)));
        return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
    }

    public static Date currentDate() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return new Date();
    }

    public static ExtendedDate today() {
        return ExtendedDate.now();
    }

    /**
     * Formats the current time with 24-hour hours in the default time zone.
     */
    public static String currentTimestamp() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static ExtendedDate startOfToday() {
        Calendar calendar = new GregorianCalendar();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return new ExtendedDate(calendar.getTimeInMillis());
    }

    /**
     * Steps back in calendar days before zeroing the time, so the result is midnight of that day;
     * 0 gives the start of today. The ExtendedDate is returned as a Date.
     */
    public static Date startOfDaysAgo(int days) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -days); // subtracting given number of days

        // start of the day
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        return new ExtendedDate(cal.getTimeInMillis());
    }

    /**
     * 24L makes the product a long, so large day counts do not overflow int; 2 days removes
     * 172800000 ms.
     */
    public static long shiftBackDays(long timeStamp, int days) {
        return timeStamp - (days * 24L * 60 * 60 * 1000);
    }
}
