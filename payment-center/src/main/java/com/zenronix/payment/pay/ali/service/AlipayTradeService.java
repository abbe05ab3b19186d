package com.zenronix.payment.pay.ali.service;

import com.alipay.api.response.AlipayTradeCloseResponse;
import com.zenronix.payment.pay.ali.model.AliPayCloseRequestBuilder;
import com.zenronix.payment.pay.ali.model.AlipayAppPayResult;
import com.zenronix.payment.pay.ali.model.AlipayF2FPayResult;
import com.zenronix.payment.pay.ali.model.AlipayF2FPrecreateResult;
import com.zenronix.payment.pay.ali.model.AlipayF2FQueryResult;
import com.zenronix.payment.pay.ali.model.AlipayF2FRefundResult;
import com.zenronix.payment.pay.ali.model.AlipayTradeAppPayRequestBuilder;
import com.zenronix.payment.pay.ali.model.AlipayTradePayRequestBuilder;
import com.zenronix.payment.pay.ali.model.AlipayTradePrecreateRequestBuilder;
import com.zenronix.payment.pay.ali.model.AlipayTradeQueryRequestBuilder;
import com.zenronix.payment.pay.ali.model.AlipayTradeRefundRequestBuilder;
import com.zenronix.payment.pay.ali.model.AlipayTradeWapPayRequestBuilder;
import com.zenronix.payment.pay.ali.model.AlipayTradeWebRequestBuilder;
import com.zenronix.payment.pay.ali.model.AlipayWapPayResult;
import com.zenronix.payment.pay.ali.model.AlipayWebPayResult;

/**
 * 支付宝交易：当面付（条码、扫码预下单）、App、手机网站、电脑网站支付，查询、退款、关闭。
 */
public interface AlipayTradeService {

	/** 条码支付 */
	AlipayF2FPayResult tradePay(AlipayTradePayRequestBuilder builder);

	/** 扫码支付预下单 */
	AlipayF2FPrecreateResult tradePrecreate(AlipayTradePrecreateRequestBuilder builder);

	/** App 支付，应答 body 为 App 调起支付宝的订单串 */
	AlipayAppPayResult appPay(AlipayTradeAppPayRequestBuilder builder);

	/** 手机网站支付，应答 body 为跳转支付宝的表单 */
	AlipayWapPayResult h5Pay(AlipayTradeWapPayRequestBuilder builder);

	/** 电脑网站支付，应答 body 为跳转支付宝的表单 */
	AlipayWebPayResult webPay(AlipayTradeWebRequestBuilder builder);

	/** 查询交易 */
	AlipayF2FQueryResult queryTradeResult(AlipayTradeQueryRequestBuilder builder);

	/** 退款 */
	AlipayF2FRefundResult tradeRefund(AlipayTradeRefundRequestBuilder builder);

	/** 关闭交易 */
	AlipayTradeCloseResponse close(AliPayCloseRequestBuilder builder);
}
