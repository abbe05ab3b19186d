/*
 * Logs an incoming message at INFO level with its parameters sorted by name, so messages with the
 * same fields always print in the same order.
 */
package com.zenronix.payment.pay.sdk.unionpay;

import java.util.Map;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 银联报文日志。
 */
public class LogUtil {

	private static final Logger LOGGER = LoggerFactory.getLogger(LogUtil.class);

	/** 按参数名排序打印收到的报文 */
	public static void printRequestLog(Map<String, String> reqParam) {
		StringBuilder sb = new StringBuilder("银联报文：");
		if (reqParam != null) {
			// Example: {b=2, a=1} prints as [a=1][b=2].
			new TreeMap<>(reqParam).forEach((k, v) -> sb.append('[').append(k).append('=').append(v).append(']'));
		}
		LOGGER.info(sb.toString());
	}
}
