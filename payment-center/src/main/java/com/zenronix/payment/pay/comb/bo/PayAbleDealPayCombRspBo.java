/*
 * Pay response that extends PayProBaseRspBo with the pay order id and a Long total fee and order
 * id. It adds presentation data (a QR code URL, a front-end redirect URL and an HTML body) plus
 * the pay result code and message, the notify serial and a trade time. It also holds a free-form
 * extension map. Every field is a plain value set by the caller, and none is derived or checked.
 */
package com.zenronix.payment.pay.comb.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

import java.util.Map;

public class PayAbleDealPayCombRspBo extends PayProBaseRspBo{

	private static final long serialVersionUID = -4961557553067749451L;

	/**
	 * 支付订单号
	 */
	private String payOrderId;

	/**
	 * 支付总金额
	 */
	private Long payFee;
	/**
	 * 外部订单号
	 */
	private Long orderId;

    /***
     * 二维码地址
     */
	private String qrCodeUrl;
    /***
     * 前台跳转地址
     */
    private String webUrl;
    /**
     * 报文体
     */
    private String htmlBody;
    /**
     * 支付结果代码
     */
    private String payResultCode;
    /**
     * 支付结果信息
     */
    private String payResultMsg;
    /**
     * 支付通知流水号
     */
    private String payNotifyTransId;
    /***
     * 交易时间
     */
    private String tradeTime;

	/**
	 * The setter keeps the caller's map reference, so later changes to that map show through
	 * getExtRspDatas.
	 */
	private Map<String,String> extRspDatas;

	public Map<String, String> getExtRspDatas() {
		return extRspDatas;
	}

	public void setExtRspDatas(Map<String, String> extRspDatas) {
		this.extRspDatas = extRspDatas;
	}

	public String getPayOrderId() {
		return payOrderId;
	}

	public void setPayOrderId(String payOrderId) {
		this.payOrderId = payOrderId;
	}

	/**
	 * The amount is a Long whose unit this class does not define, so callers must agree on the
	 * unit.
	 */
	public Long getPayFee() {
		return payFee;
	}

	public void setPayFee(Long payFee) {
		this.payFee = payFee;
	}


	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public String getQrCodeUrl() {
		return qrCodeUrl;
	}

	public void setQrCodeUrl(String qrCodeUrl) {
		this.qrCodeUrl = qrCodeUrl;
	}

	public String getWebUrl() {
		return webUrl;
	}

	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}

	public String getHtmlBody() {
		return htmlBody;
	}

	public void setHtmlBody(String htmlBody) {
		this.htmlBody = htmlBody;
	}

	public String getPayResultCode() {
		return payResultCode;
	}

	public void setPayResultCode(String payResultCode) {
		this.payResultCode = payResultCode;
	}

	public String getPayResultMsg() {
		return payResultMsg;
	}

	public void setPayResultMsg(String payResultMsg) {
		this.payResultMsg = payResultMsg;
	}

	public String getPayNotifyTransId() {
		return payNotifyTransId;
	}

	public void setPayNotifyTransId(String payNotifyTransId) {
		this.payNotifyTransId = payNotifyTransId;
	}

	/**
	 * The trade time is kept as an unparsed string with no format check.
	 */
	public String getTradeTime() {
		return tradeTime;
	}

	public void setTradeTime(String tradeTime) {
		this.tradeTime = tradeTime;
	}

	@Override
	public String toString() {
		// Leaves extRspDatas out of the output and appends the inherited toString after the
		// closing brace. String fields are quoted, so a null webUrl prints as webUrl='null', while
		// payFee and orderId print bare.
		return "PayAbleDealPayCombRspBo{" +
				"payOrderId='" + payOrderId + '\'' +
				", payFee=" + payFee +
				", orderId=" + orderId +
				", qrCodeUrl='" + qrCodeUrl + '\'' +
				", webUrl='" + webUrl + '\'' +
				", htmlBody='" + htmlBody + '\'' +
				", payResultCode='" + payResultCode + '\'' +
				", payResultMsg='" + payResultMsg + '\'' +
				", payNotifyTransId='" + payNotifyTransId + '\'' +
				", tradeTime='" + tradeTime + '\'' +
				"} " + super.toString();
	}
}
