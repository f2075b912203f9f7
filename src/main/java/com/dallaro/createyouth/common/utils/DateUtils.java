/*
 * Formats a time with a SimpleDateFormat pattern in the default locale and time zone, making a new
 * formatter on each call.
 */
package com.dallaro.createyouth.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    public static String getStringByFormat(long milliseconds, String format) {
        return getStringByFormat(new Date(milliseconds), format);
    }

    public static String getStringByFormat(Date date, String format) {
        return new SimpleDateFormat(format).format(date);
    }
}
