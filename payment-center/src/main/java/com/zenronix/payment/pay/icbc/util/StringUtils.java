/*
 * Tests for null or empty by way of toString(), so it accepts any object.
 */
package com.zenronix.payment.pay.icbc.util;

/**
 * 字符串判空。
 */
public class StringUtils {

    /** null 或空串 */
    public static boolean isEmpty(Object value) {
        return value == null || value.toString().length() == 0;
    }
}
