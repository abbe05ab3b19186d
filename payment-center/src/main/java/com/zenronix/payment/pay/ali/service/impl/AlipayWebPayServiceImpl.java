/*
 * Creates an Alipay trade service identical to AlipayTradeServiceImpl except for the fixed mode
 * string "WEB" passed to the parent constructor.
 */
package com.zenronix.payment.pay.ali.service.impl;

import com.zenronix.payment.pay.ali.service.AlipayTradeService;

/**
 * 电脑网站支付使用的交易服务（与 AlipayTradeServiceImpl 相同的调用）。
 */
public class AlipayWebPayServiceImpl extends AlipayTradeServiceImpl {

	protected AlipayWebPayServiceImpl(String appid, String privateKey, String alipayPublicKey) {
		super(appid, privateKey, alipayPublicKey, "WEB");
	}

	public static class ClientBuilder {

		/**
		 * Public way to build one, since the constructor is protected; each call returns a new
		 * instance.
		 */
		public AlipayTradeService build(String appid, String privateKey, String alipayPublicKey) {
			return new AlipayWebPayServiceImpl(appid, privateKey, alipayPublicKey);
		}
	}
}
