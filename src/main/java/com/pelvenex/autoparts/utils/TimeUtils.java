/*
 * Formats the current local time to the minute, on a 24-hour clock, with a new formatter on each
 * call.
 */
package com.pelvenex.autoparts.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 用途：时间格式化
 */
public class TimeUtils {
    /** Now, to the minute, e.g. "2024-05-01 14:30". */
    public static String getTimeM() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
    }
}
