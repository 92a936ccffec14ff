/*
 * Formats a millisecond timestamp as year-month-day in the default time zone and locale. A new
 * formatter is created on each call, so no SimpleDateFormat is shared between threads.
 */
package com.lantatra.popcornmovie.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeUtils {

    /**
     * @param millis 毫秒时间戳
     * @return 形如 "2018-06-01" 的日期
     */
    public static String long2ShortDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }
}
