/*
 * Creates an Alipay trade service identical to AlipayTradeServiceImpl except for the fixed mode
 * string "F2F" passed to the parent constructor.
 */
package com.zenronix.payment.pay.ali.service.impl;

import com.zenronix.payment.pay.ali.service.AlipayTradeService;

/**
 * 当面付条码支付使用的交易服务（与 AlipayTradeServiceImpl 相同的调用）。
 */
public class AlipayTradeWithHBServiceImpl extends AlipayTradeServiceImpl {

	protected AlipayTradeWithHBServiceImpl(String appid, String privateKey, String alipayPublicKey) {
		super(appid, privateKey, alipayPublicKey, "F2F");
	}

	public static class ClientBuilder {

		/**
		 * Public way to build one, since the constructor is protected; each call returns a new
		 * instance.
		 */
		public AlipayTradeService build(String appid, String privateKey, String alipayPublicKey) {
			return new AlipayTradeWithHBServiceImpl(appid, privateKey, alipayPublicKey);
		}
	}
}
