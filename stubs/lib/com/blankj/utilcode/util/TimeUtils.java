/*
 * Small stand-in for blankj utilcode's TimeUtils (com.blankj.utilcode.util), written for this app
 * from its calls; the served utilcode needs androidx.
 */
package com.blankj.utilcode.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;

    private TimeUtils() {
    }

    /**
     * 友好的时间: 刚刚 (under a minute), x分钟前 (under an hour), 今天 HH:mm, 昨天 HH:mm, else
     * yyyy-MM-dd (also for times in the future).
     */
    public static String getFriendlyTimeSpanByNow(long millis) {
        long now = System.currentTimeMillis();
        long span = now - millis;
        if (span >= 0) {
            if (span < MINUTE) {
                return "刚刚";
            }
            if (span < HOUR) {
                return span / MINUTE + "分钟前";
            }
            Calendar todayStart = Calendar.getInstance();
            todayStart.setTimeInMillis(now);
            todayStart.set(Calendar.HOUR_OF_DAY, 0);
            todayStart.set(Calendar.MINUTE, 0);
            todayStart.set(Calendar.SECOND, 0);
            todayStart.set(Calendar.MILLISECOND, 0);
            if (millis >= todayStart.getTimeInMillis()) {
                return "今天 " + format(millis, "HH:mm");
            }
            todayStart.add(Calendar.DAY_OF_MONTH, -1);
            if (millis >= todayStart.getTimeInMillis()) {
                return "昨天 " + format(millis, "HH:mm");
            }
        }
        return format(millis, "yyyy-MM-dd");
    }

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
