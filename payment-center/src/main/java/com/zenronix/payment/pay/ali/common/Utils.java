/*
 * Checks an asynchronous notification's parameters against the platform public key, turning every
 * value into a string first. An SDK exception is logged and reported as a failed check instead of
 * being thrown.
 */
package com.zenronix.payment.pay.ali.common;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.alipay.api.AlipayApiException;
import com.alipay.api.internal.util.AlipaySignature;

/**
 * 支付宝异步通知验签（RSA2，UTF-8）。
 */
public class Utils {

	private static final Logger log = LoggerFactory.getLogger(Utils.class);

	/** 通知参数用支付宝公钥验签，验签异常视为不通过 */
	public static boolean verify(Map<String, ?> params, String alipayPublicKey) {
		Map<String, String> map = new HashMap<>(params.size());
		for (Map.Entry<String, ?> entry : params.entrySet()) {
			// String.valueOf lets maps of any value type be checked; a null value stays null
			// rather than becoming the text 'null'.
			map.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
		}
		try {
			return AlipaySignature.rsaCheckV1(map, alipayPublicKey, "UTF-8", "RSA2");
		} catch (AlipayApiException e) {
			log.error("支付宝通知验签异常：" + e.getErrMsg(), e);
			return false;
		}
	}
}
