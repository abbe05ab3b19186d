/*
 * Stand-in for com.ohaotian.plugin.common.util.DateUtils (ohaotian plugin jar, not published):
 * the two date formatters the payment center calls.
 */
package com.ohaotian.plugin.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtils {

    private DateUtils() {
    }

    public static String dateToStr(Date date, String pattern) {
        return date == null ? null : new SimpleDateFormat(pattern).format(date);
    }

    public static String dateToStrYYYYMMdd(Date date) {
        return dateToStr(date, "yyyyMMdd");
    }
}
