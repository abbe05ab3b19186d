/*
 * Builds nonce strings by drawing each character on its own from 36 lower-case letters and digits
 * with java.util.Random. The result has exactly the requested length, and a length of 0 gives an
 * empty string.
 */
package com.zenronix.payment.pay.wx.util;

import java.util.Random;

/**
 * Random strings for WeChat pay's nonce_str.
 */
public class RandomStringGenerator {

    private static final String BASE = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final Random RANDOM = new Random();

    public static String getRandomStringByLength(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(BASE.charAt(RANDOM.nextInt(BASE.length())));
        }
        return sb.toString();
    }
}
