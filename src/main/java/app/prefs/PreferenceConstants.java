/*
 * Holds a shared preference key and a duration in seconds as mutable statics.
 */
package app.prefs;

public class PreferenceConstants {
    public static String discountNotificationSetKey = "is_discount_notf_set";
    public static long discountDurationSeconds = 1800;
}
