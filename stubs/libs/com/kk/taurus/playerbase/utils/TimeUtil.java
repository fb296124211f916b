/* Replacement (stubs/) for PlayerBase's TimeUtil: written from this app's calls. */
package com.kk.taurus.playerbase.utils;

import java.util.Locale;

/**
 * Formats play times given in ms.
 */
public final class TimeUtil {
    public static final String TIME_FORMAT_01 = "%02d:%02d";
    public static final String TIME_FORMAT_02 = "%02d:%02d:%02d";

    private TimeUtil() {
    }

    /**
     * The format for a duration: with hours from one hour up, otherwise minutes and seconds.
     */
    public static String getFormat(long duration) {
        return duration >= 3600 * 1000L ? TIME_FORMAT_02 : TIME_FORMAT_01;
    }

    /**
     * Formats ms with a format from getFormat. Without an hour field the minutes do not wrap:
     * 3725000 gives "62:05".
     */
    public static String getTime(String format, long time) {
        long seconds = Math.max(time, 0) / 1000;
        if (TIME_FORMAT_02.equals(format)) {
            return String.format(Locale.getDefault(), TIME_FORMAT_02,
                    seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.getDefault(), TIME_FORMAT_01, seconds / 60, seconds % 60);
    }

    /**
     * Formats ms always with hours: "00:05:07".
     */
    public static String getTimeFormat1(long time) {
        return getTime(TIME_FORMAT_02, time);
    }

    /**
     * Formats ms in the format its own length calls for: "05:07" or "01:02:05".
     */
    public static String getTimeFormat2(long time) {
        return getTime(getFormat(time), time);
    }
}
