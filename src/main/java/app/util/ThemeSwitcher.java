/*
 * Sets the app-wide AppCompat night mode from a theme string. For "auto" it picks dark or light by
 * comparing the current time with today's sunrise and sunset at fixed coordinates. The choice is
 * made once per call and does not change later on its own.
 */
package app.util;

import androidx.appcompat.app.AppCompatDelegate;

import logging.Logger;

import com.valvidor.reading.data.model.ExtendedDate;

import org.shredzone.commons.suncalc.SunTimes;

import java.util.Calendar;

public class ThemeSwitcher {

    /**
     * All three times are reduced to minutes since midnight in the default time zone. Night is
     * strictly before sunrise or after sunset: with rise at 06:30 (390) and set at 18:00 (1080),
     * 05:00 (300) is night and exactly 06:30 is day.
     */
    private static boolean isNightTime() {
        // The calculation starts at midnight today, so it gives this day's rise and set.
        ExtendedDate today = DateUtils.startOfToday();
        SunTimes response = SunTimes.compute()
                .on(today)
                .at(39.933365, 32.859741)
                .execute();

        Calendar now = Calendar.getInstance();

        int nowTotalMinutes = now.get(Calendar.HOUR_OF_DAY) * 60
                + now.get(Calendar.MINUTE);

        Calendar rise = Calendar.getInstance();
        rise.setTime(response.getRise());
        int riseTime = rise.get(Calendar.HOUR_OF_DAY) * 60
                + rise.get(Calendar.MINUTE);

        Calendar set = Calendar.getInstance();
        set.setTime(response.getSet());
        int setTime = set.get(Calendar.HOUR_OF_DAY) * 60
                + set.get(Calendar.MINUTE);

        Logger.debug("timex: nowTotal: " + nowTotalMinutes);
        Logger.debug("timex: riseTotal: " + riseTime);
        Logger.debug("timex: setTotal: " + setTime);

        return (nowTotalMinutes < riseTime) || (nowTotalMinutes > setTime);
    }

    public void applyTheme(String theme) {
        // Any other string leaves the night mode unchanged; a null theme throws
        // NullPointerException, as a switch on a String does.
        switch (theme) {
            case "light":
                setLightMode();
                break;
            case "dark":
                setDarkMode();
                break;
            case "auto":
                if (isNightTime()) {
                    setDarkMode();
                } else {
                    setLightMode();
                }
                break;
            case "system":
                setSystemMode();
                break;
        }
    }

    private void setDarkMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    }

    private void setLightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    private void setSystemMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }
}
