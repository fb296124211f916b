/*
 * Formats millisecond timestamps and durations into display strings, using the default locale and
 * time zone. It produces fixed patterns, relative labels for recent times, chat-style labels and
 * mm:ss style durations. The relative and chat methods read the current clock through Calendar and
 * compare calendar fields, then fall back to pattern formatting. For that they use helpers that
 * build a new SimpleDateFormat on each call. The two public format fields are shared static
 * instances used by the getDate overloads, and a separate static timestamp lets isFastClick
 * debounce across every caller in the process.
 */
package com.yc.apebusiness.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 获取各种时间格式的时间
 */
public class TimeUtil {
    /**
     * The pattern has two spaces between the date and the time; it is used by getDate(long) and by
     * any caller that passes it to getSystemTime or getDate(long, SimpleDateFormat).
     */
    public static SimpleDateFormat yyyy_MM_dd_HH_mm_ss = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss", Locale.getDefault());
    public static SimpleDateFormat yyyy_MM_dd = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) maps to index 0 and Saturday (7) to
     * index 6.
     */
    private static String[] dayNames = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};


    public static String getSystemTime(SimpleDateFormat sdf) {
        return sdf.format(new Date());
    }

    public static String getDate(long updateTime) {
        return getDate(updateTime, yyyy_MM_dd_HH_mm_ss);
    }

    public static String getDate_y_M_d(long updateTime) {
        return getDate(updateTime, yyyy_MM_dd);
    }

    /**
     * @param updateTime : System.currentTimeMillis()
     */
    public static String getDate(long updateTime, SimpleDateFormat sdf) {
        return sdf.format(new Date(updateTime));
    }

    /**
     * 把时间转换成多少分钟、
     *
     * @param time 时间戳
     */
    public static String getFriendlyDate(long time) {
        // Day-of-month fields are compared only within the same year and month, in the default time
        // zone. Any other month, such as the 31st seen on the 1st, falls to the yyyy-MM-dd default,
        // as does any future time.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        int day = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        Calendar currentTime = Calendar.getInstance();
        int current_day = currentTime.get(Calendar.DAY_OF_MONTH);
        int current_hour = currentTime.get(Calendar.HOUR_OF_DAY);
        int current_minute = currentTime.get(Calendar.MINUTE);
        boolean sameMonth = c.get(Calendar.YEAR) == currentTime.get(Calendar.YEAR)
                && c.get(Calendar.MONTH) == currentTime.get(Calendar.MONTH);
        switch (sameMonth ? current_day - day : -1) {
            case 0:
                // On the same day the hour difference chooses between hours and minutes. Example
                // at 12:20: a 10:50 time gives dif_hour 2 and dif_mins -30, so one hour is shown.
                // A 11:50 time gives dif_hour 1, so 60 - 30 = 30 minutes are shown.
                int dif_hour = current_hour - hour;
                if (dif_hour > 0) {
                    //多少小时之前---多少分之前
                    int dif_mins = current_minute - minute;
                    if (dif_mins >= 0) {
                        return dif_hour + "小时前";
                    } else if (dif_hour == 1) {
                        return (60 + dif_mins) + "分钟前";
                    } else {
                        return (dif_hour - 1) + "小时前";
                    }
                } else {
                    int dif_mins = current_minute - minute;
                    // Within the same clock hour a positive minute difference is shown in minutes,
                    // and zero or a negative difference gives the just-now label.
                    return dif_mins > 0 ? dif_mins + "分钟前" : "刚刚";
                }
            case 1:
                // Hour and minute are zero padded through formatStr, so 7 and 5 give 07:05.
                return "昨天 " + formatStr(hour) + ":" + formatStr(minute);
            case 2:
                return "前天 " + formatStr(hour) + ":" + formatStr(minute);
            default:
                return getDate_y_M_d(time);
        }
    }

    private static String formatStr(int i) {
        return String.format(Locale.getDefault(), "%02d", i);
    }

    /**
     * 音频时间格式化
     */
    public static String getAudioFormatTime(long time) {
        // Negative input is clamped to zero and milliseconds are cut to whole seconds. Minutes
        // never wrap into hours, so 125,000 ms gives 02:05 and 3,700,000 ms gives 61:40.
        if (time <= 0) {
            time = 0;
        }
        time = time / 1000;
        int s = (int) (time % 60);
        int m = (int) (time / 60);
        return String.format(Locale.getDefault(), "%02d:%02d", m, s);
    }

    /**
     * 语音时间格式化
     */
    public static String getVoiceFormatTime(long time) {
        if (time <= 0) {
            time = 0;
        }
        time = time / 1000;
        int s = (int) (time % 60);
        int m = (int) (time / 60);
        // The minute part appears only from 60 seconds on: 45,000 ms gives 45” and 75,000 ms gives
        // 01’15”.
        if (m > 0) {
            return String.format(Locale.getDefault(), "%02d’%02d”", m, s);
        } else {
            return String.format(Locale.getDefault(), "%02d”", s);
        }
    }

    /**
     * 视频时间格式化
     */
    public static String getVideoFormatTime(long time) {
        // Uses the same arithmetic as getAudioFormatTime: clamp to zero, cut to whole seconds,
        // leave minutes unbounded.
        if (time <= 0) {
            time = 0;
        }
        time = time / 1000;
        int s = (int) (time % 60);
        int m = (int) (time / 60);
        return String.format(Locale.getDefault(), "%02d:%02d", m, s);
    }

    /**
     * @param time 结束时间 时间戳 System.currentTimeMillis()
     */
    public static String dateMinus(long time) {
        //计算截止时间
        Calendar cal = Calendar.getInstance();

        long l = cal.getTimeInMillis();
        // This is the time left until the given end time in milliseconds; an end time in the past
        // returns the expired label before any splitting.
        l = time - l;
        if (l < 0) {
            return "时间期限已过";
        }

        // Splits into whole days, then hours and minutes modulo their unit, and drops the seconds.
        // Example: 90,061,000 ms gives 1 day, 25 % 24 = 1 hour and 1501 % 60 = 1 minute, so
        // "1天1小时1分".
        long day = l / (24 * 60 * 60 * 1000);
        long hour = (l / (60 * 60 * 1000) % 24);
        long minute = ((l / (60 * 1000)) % 60);
        return day + "天" + hour + "小时" + minute + "分";
    }

    private static final int MIN_DELAY_TIME = 1000;  // 两次点击间隔不能少于1000ms
    private static long lastClickTime;

    public static boolean isFastClick() {
        // Returns true when this call comes less than MIN_DELAY_TIME after the previous call from
        // anywhere in the process. lastClickTime starts at 0, so the first call returns false.
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = false;
        }
        // Updated on every call, fast ones included. Taps 600 ms apart therefore all keep counting
        // as fast, because each is measured from the tap just before it.
        lastClickTime = currentClickTime;
        return flag;
    }

    public static String getChatTime(long timestamp) {
        String result;
        Calendar today = Calendar.getInstance();
        Calendar otherDay = Calendar.getInstance();
        otherDay.setTimeInMillis(timestamp);
        String timeFormat;
        String yearTimeFormat;
        String am_pm;
        int hour = otherDay.get(Calendar.HOUR_OF_DAY);
        // The day-part label comes from the timestamp's own hour. It goes into both patterns as
        // literal text, because Chinese characters are not pattern letters.
        if (hour >= 0 && hour < 6) {
            am_pm = "凌晨";
        } else if (hour >= 6 && hour < 12) {
            am_pm = "早上";
        } else if (hour == 12) {
            am_pm = "中午";
        } else if (hour > 12 && hour < 18) {
            am_pm = "下午";
        } else {
            am_pm = "晚上";
        }
        timeFormat = "M月d日 " + am_pm + "HH:mm";
        yearTimeFormat = "yyyy年M月d日 " + am_pm + "HH:mm";
        // This compares the year only. The month check follows.
        final boolean isSameYear = (today.get(Calendar.YEAR) == otherDay.get(Calendar.YEAR));
        if (isSameYear) {
            boolean isSameMonth = today.get(Calendar.MONTH) == otherDay.get(Calendar.MONTH);
            if (isSameMonth) {
                // The day difference is taken only within the same month; any other month of the
                // year uses the month-day pattern.
                int day = today.get(Calendar.DAY_OF_MONTH) - otherDay.get(Calendar.DAY_OF_MONTH);
                switch (day) {
                    case 0:
                        result = getHourAndMin(timestamp);
                        break;
                    case 1:
                        result = "昨天 " + getHourAndMin(timestamp);
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // For 2 to 6 days back, the weekday name is used only when both dates fall
                        // in the same WEEK_OF_MONTH and the day is not Sunday (DAY_OF_WEEK 1). A
                        // Monday, for example, gives dayNames[1] followed directly by HH:mm, with
                        // no space.
                        int otherWeek = otherDay.get(Calendar.WEEK_OF_MONTH);
                        int todayWeek = today.get(Calendar.WEEK_OF_MONTH);
                        boolean isSameWeek = otherWeek == todayWeek;
                        if (isSameWeek) {
                            if (otherDay.get(Calendar.DAY_OF_WEEK) != 1) {
                                result = dayNames[otherDay.get(Calendar.DAY_OF_WEEK) - 1] + getHourAndMin(timestamp);
                            } else {
                                result = getTime(timestamp, timeFormat);//周天
                            }
                        } else {
                            result = getTime(timestamp, timeFormat);
                        }

                        break;
                    default:
                        result = getTime(timestamp, timeFormat);
                        break;
                }
            } else { //若该日期属于今年
                result = getTime(timestamp, timeFormat);
            }
        } else {
            // Other years add the year to the pattern.
            result = getYearTime(timestamp, yearTimeFormat);
        }
        return result;
    }

    private static String getHourAndMin(long time) {
        // Builds a new formatter per call, unlike the shared static fields.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return format.format(new Date(time));
    }

    private static String getTime(long time, String timeFormat) {
        SimpleDateFormat format = new SimpleDateFormat(timeFormat, Locale.getDefault());
        return format.format(new Date(time));
    }

    //日期转换为字符串
    private static String getYearTime(long time, String timeFormat) {
        SimpleDateFormat format = new SimpleDateFormat(timeFormat, Locale.getDefault());
        return format.format(new Date(time));
    }
}
