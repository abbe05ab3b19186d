/*
 * Formats a Date as yyyyMMdd text.
 */
package com.zenronix.payment.bill.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 对账日期格式化。
 */
public class DateUtil {

	/** 日期转 yyyyMMdd 字符串 */
	public static String DateToStryyyyMMdd(Date date) {
		// Builds a new SimpleDateFormat on each call because that class is not thread-safe; it
		// uses the default time zone, and a null date throws.
		return new SimpleDateFormat("yyyyMMdd").format(date);
	}
}
