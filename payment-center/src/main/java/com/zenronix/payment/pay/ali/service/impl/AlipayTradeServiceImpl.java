/*
 * Wraps one SDK client per instance and runs each trade call the same way. It writes the builder
 * into biz_content and copies any transient notify or return address onto the SDK request. It then
 * runs the call through execute and maps the response code to a TradeStatus. Instead of an
 * AlipayApiException the caller gets a response carrying 20000, which status maps to UNKNOWN.
 * Query, bar-code pay, precreate, refund and close use client.execute; app pay uses sdkExecute and
 * both web pays use pageExecute.
 */
package com.zenronix.payment.pay.ali.service.impl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.alipay.api.AlipayApiException;
import com.alipay.api.AlipayClient;
import com.alipay.api.AlipayRequest;
import com.alipay.api.AlipayResponse;
import com.alipay.api.DefaultAlipayClient;
import com.alipay.api.request.AlipayTradeAppPayRequest;
import com.alipay.api.request.AlipayTradeCloseRequest;
import com.alipay.api.request.AlipayTradePagePayRequest;
import com.alipay.api.request.AlipayTradePayRequest;
import com.alipay.api.request.AlipayTradePrecreateRequest;
import com.alipay.api.request.AlipayTradeQueryRequest;
import com.alipay.api.request.AlipayTradeRefundRequest;
import com.alipay.api.request.AlipayTradeWapPayRequest;
import com.alipay.api.response.AlipayTradeAppPayResponse;
import com.alipay.api.response.AlipayTradeCloseResponse;
import com.alipay.api.response.AlipayTradePagePayResponse;
import com.alipay.api.response.AlipayTradePayResponse;
import com.alipay.api.response.AlipayTradePrecreateResponse;
import com.alipay.api.response.AlipayTradeQueryResponse;
import com.alipay.api.response.AlipayTradeRefundResponse;
import com.alipay.api.response.AlipayTradeWapPayResponse;
import com.zenronix.payment.pay.ali.common.Configs;
import com.zenronix.payment.pay.ali.common.TradeStatus;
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
import com.zenronix.payment.pay.ali.service.AlipayTradeService;

/**
 * 通过支付宝开放平台 SDK 调用交易接口（网关见 Configs，RSA2，json，UTF-8）。
 * 应答码 10000 为成功；调用异常或 20000（服务不可用）时状态不确定；条码支付 10003 为等待用户付款。
 * 调用异常时返回应答码 20000、描述为异常信息的应答。
 */
public class AlipayTradeServiceImpl implements AlipayTradeService {

	private static final Logger LOGGER = LoggerFactory.getLogger(AlipayTradeServiceImpl.class);

	private static final String CODE_SUCCESS = "10000";

	/**
	 * Only tradePay checks this code; in every other method status treats it as an ordinary
	 * non-10000 code and gives FAILED.
	 */
	private static final String CODE_PAYING = "10003";

	/**
	 * status maps this code to UNKNOWN, and execute writes it into substitute responses. A thrown
	 * SDK exception and a gateway that reports this code therefore look the same to callers.
	 */
	private static final String CODE_UNKNOWN = "20000";

	/**
	 * Built once in the constructor from the gateway address Configs holds at that moment; a later
	 * change to that address does not reach an existing client.
	 */
	protected final AlipayClient client;

	/** 产品类型（APP、H5 等），仅作标识 */
	protected final String productType;

	/**
	 * Protected, so code outside this package and its subclasses gets an instance from
	 * ClientBuilder.build. The keys go straight to the SDK client along with json, UTF-8 and RSA2.
	 */
	protected AlipayTradeServiceImpl(String appid, String privateKey, String alipayPublicKey, String productType) {
		this.client = new DefaultAlipayClient(Configs.getOpenApiDomain(), appid, privateKey, "json", "UTF-8",
				alipayPublicKey, "RSA2");
		this.productType = productType;
	}

	/**
	 * Holds no state: each build call makes a new service with its own client, and nothing is
	 * cached or shared.
	 */
	public static class ClientBuilder {

		public AlipayTradeService build(String appid, String privateKey, String alipayPublicKey, String productType) {
			return new AlipayTradeServiceImpl(appid, privateKey, alipayPublicKey, productType);
		}
	}

	/**
	 * Lets each trade method hand its chosen SDK call to execute as a lambda, since those calls
	 * throw the checked AlipayApiException.
	 */
	private interface Call<T extends AlipayResponse> {
		T call() throws AlipayApiException;
	}

	/**
	 * Returns the call's own response, or after an exception logs the API method name and builds a
	 * substitute, so the caller's next step, reading the code, always has an object to read.
	 */
	private <T extends AlipayResponse> T execute(AlipayRequest<T> request, Call<T> call) {
		try {
			return call.call();
		} catch (AlipayApiException e) {
			LOGGER.error("调用支付宝接口" + request.getApiMethodName() + "异常：" + e.getErrMsg(), e);
			try {
				// The class comes from the request, so the substitute has the exact response type
				// the caller expects; making it needs an accessible no-argument constructor.
				T response = request.getResponseClass().newInstance();
				response.setCode(CODE_UNKNOWN);
				// Uses getMessage when getErrMsg is null, so the message field still carries the
				// exception text.
				response.setMsg(e.getErrMsg() == null ? e.getMessage() : e.getErrMsg());
				return response;
			} catch (ReflectiveOperationException ex) {
				// If the substitute cannot be made, the failure surfaces as an unchecked exception
				// rather than a null response.
				throw new IllegalStateException(ex);
			}
		}
	}

	/**
	 * Maps by code alone: null or 20000 gives UNKNOWN, 10000 gives SUCCESS, and any other code,
	 * such as 10003 outside tradePay, gives FAILED.
	 */
	private static TradeStatus status(AlipayResponse response) {
		if (response == null || CODE_UNKNOWN.equals(response.getCode())) {
			return TradeStatus.UNKNOWN;
		}
		return CODE_SUCCESS.equals(response.getCode()) ? TradeStatus.SUCCESS : TradeStatus.FAILED;
	}

	@Override
	public AlipayF2FPayResult tradePay(AlipayTradePayRequestBuilder builder) {
		AlipayTradePayRequest request = new AlipayTradePayRequest();
		request.setBizContent(builder.toJsonString());
		AlipayTradePayResponse response = execute(request, () -> client.execute(request));
		AlipayF2FPayResult result = new AlipayF2FPayResult(response);
		// 10003 is tested before status, because status alone would call it FAILED. For example,
		// 10003 gives PAYING, 10000 SUCCESS and 20000 UNKNOWN.
		result.setTradeStatus(CODE_PAYING.equals(response.getCode()) ? TradeStatus.PAYING : status(response));
		return result;
	}

	@Override
	public AlipayF2FPrecreateResult tradePrecreate(AlipayTradePrecreateRequestBuilder builder) {
		AlipayTradePrecreateRequest request = new AlipayTradePrecreateRequest();
		// The builder keeps the notify address out of its JSON, so it has to be set on the SDK
		// request here, before the call runs.
		request.setNotifyUrl(builder.getNotifyUrl());
		request.setBizContent(builder.toJsonString());
		AlipayTradePrecreateResponse response = execute(request, () -> client.execute(request));
		AlipayF2FPrecreateResult result = new AlipayF2FPrecreateResult(response);
		result.setTradeStatus(status(response));
		return result;
	}

	@Override
	public AlipayAppPayResult appPay(AlipayTradeAppPayRequestBuilder builder) {
		AlipayTradeAppPayRequest request = new AlipayTradeAppPayRequest();
		request.setNotifyUrl(builder.getNotifyUrl());
		request.setBizContent(builder.toJsonString());
		AlipayTradeAppPayResponse response = execute(request, () -> client.sdkExecute(request));
		AlipayAppPayResult result = new AlipayAppPayResult(response);
		// The 20000 test sends a substitute response from execute to status, which gives UNKNOWN,
		// whatever isSuccess says; any other response that fails isSuccess also goes to status.
		result.setTradeStatus(response.isSuccess() && !CODE_UNKNOWN.equals(response.getCode()) ? TradeStatus.SUCCESS : status(response));
		return result;
	}

	@Override
	public AlipayWapPayResult h5Pay(AlipayTradeWapPayRequestBuilder builder) {
		AlipayTradeWapPayRequest request = new AlipayTradeWapPayRequest();
		request.setNotifyUrl(builder.getNotifyUrl());
		// The return address, read through getRerutnUrl, is set on the request like the notify
		// address, since neither is in biz_content.
		request.setReturnUrl(builder.getRerutnUrl());
		request.setBizContent(builder.toJsonString());
		AlipayTradeWapPayResponse response = execute(request, () -> client.pageExecute(request));
		AlipayWapPayResult result = new AlipayWapPayResult(response);
		// Same rule as appPay: SUCCESS needs isSuccess and a code other than 20000, and the rest
		// falls to status.
		result.setTradeStatus(response.isSuccess() && !CODE_UNKNOWN.equals(response.getCode()) ? TradeStatus.SUCCESS : status(response));
		return result;
	}

	@Override
	public AlipayWebPayResult webPay(AlipayTradeWebRequestBuilder builder) {
		AlipayTradePagePayRequest request = new AlipayTradePagePayRequest();
		request.setNotifyUrl(builder.getNotifyUrl());
		request.setReturnUrl(builder.getRerutnUrl());
		request.setBizContent(builder.toJsonString());
		// pageExecute is used for the desktop page just as for the mobile page, and the form comes
		// back in the response body.
		AlipayTradePagePayResponse response = execute(request, () -> client.pageExecute(request));
		AlipayWebPayResult result = new AlipayWebPayResult(response);
		result.setTradeStatus(response.isSuccess() && !CODE_UNKNOWN.equals(response.getCode()) ? TradeStatus.SUCCESS : status(response));
		return result;
	}

	@Override
	public AlipayF2FQueryResult queryTradeResult(AlipayTradeQueryRequestBuilder builder) {
		AlipayTradeQueryRequest request = new AlipayTradeQueryRequest();
		request.setBizContent(builder.toJsonString());
		AlipayTradeQueryResponse response = execute(request, () -> client.execute(request));
		AlipayF2FQueryResult result = new AlipayF2FQueryResult(response);
		TradeStatus tradeStatus = status(response);
		// A successful call can still describe an unpaid or closed trade. WAIT_BUYER_PAY turns
		// SUCCESS into PAYING and TRADE_CLOSED turns it into FAILED. Any other trade status, or
		// any code other than 10000, keeps what status gave.
		if (TradeStatus.SUCCESS.equals(tradeStatus) && "WAIT_BUYER_PAY".equals(response.getTradeStatus())) {
			tradeStatus = TradeStatus.PAYING;
		} else if (TradeStatus.SUCCESS.equals(tradeStatus) && "TRADE_CLOSED".equals(response.getTradeStatus())) {
			tradeStatus = TradeStatus.FAILED;
		}
		result.setTradeStatus(tradeStatus);
		return result;
	}

	@Override
	public AlipayF2FRefundResult tradeRefund(AlipayTradeRefundRequestBuilder builder) {
		AlipayTradeRefundRequest request = new AlipayTradeRefundRequest();
		request.setBizContent(builder.toJsonString());
		AlipayTradeRefundResponse response = execute(request, () -> client.execute(request));
		AlipayF2FRefundResult result = new AlipayF2FRefundResult(response);
		// Refund status rests on the call code alone; no other response field is examined.
		result.setTradeStatus(status(response));
		return result;
	}

	@Override
	public AlipayTradeCloseResponse close(AliPayCloseRequestBuilder builder) {
		AlipayTradeCloseRequest request = new AlipayTradeCloseRequest();
		request.setBizContent(builder.toJsonString());
		// Returns the raw SDK response with no TradeStatus, so callers read the code themselves
		// and see 20000 after an exception.
		return execute(request, () -> client.execute(request));
	}
}
