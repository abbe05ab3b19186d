/*
 * Builds a new HashMap from a fastjson object with only the keys changed; the values are the same
 * objects as in the source.
 */
package com.zenronix.payment.pay.common.util;

import java.util.HashMap;
import java.util.Map;

import com.alibaba.fastjson.JSONObject;

/**
 * 能力平台报文键名转换：大写下划线键(RETURN_CODE)转驼峰(returnCode)或小写。
 */
public class Utils {

	/** 将 JSON 对象转成键为驼峰形式的 map */
	public static Map<String, Object> createHumpMap(JSONObject jsonObject) {
		Map<String, Object> map = new HashMap<>();
		// If two source keys map to the same converted key, only one value is kept: whichever is
		// put last.
		for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
			map.put(toHump(entry.getKey()), entry.getValue());
		}
		return map;
	}

	/** 将 JSON 对象转成键为小写的 map */
	public static Map<String, Object> mapKeytoLowerCase(JSONObject jsonObject) {
		Map<String, Object> map = new HashMap<>();
		for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
			map.put(entry.getKey().toLowerCase(), entry.getValue());
		}
		return map;
	}

	private static String toHump(String key) {
		StringBuilder sb = new StringBuilder();
		boolean upper = false;
		// Lowercases the key, drops underscores and capitalises the letter after each one, e.g.
		// RETURN_CODE gives returnCode. Leading underscores capitalise nothing, so _A_B gives aB.
		for (char c : key.toLowerCase().toCharArray()) {
			if (c == '_') {
				upper = sb.length() > 0;
			} else {
				sb.append(upper ? Character.toUpperCase(c) : c);
				upper = false;
			}
		}
		return sb.toString();
	}
}
