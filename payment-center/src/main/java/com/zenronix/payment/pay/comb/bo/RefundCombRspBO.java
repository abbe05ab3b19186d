package com.zenronix.payment.pay.comb.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * @Description 退款返回信息
 */
public class RefundCombRspBO extends BaseRspInfoBO {
	/**
	 * Fixed so serialized responses stay readable across builds.
	 */
	private static final long serialVersionUID = -2355529989366596213L;
	
	/**
	 * 响应编码， 必返
	 */
    private String resultCode;
	/**
	 *响应描述， 必返
	 */
    private String resultMsg;
	/**
	 *退款接口返回的微信退款支付流水号， 扫码返回此字段
	 */
    private String transactionsId;
	/**
	 *退款操作完成时间， 必返
	 */
    private String  tradeTime;
	/**
	 *取值范围：ALIPAY,  WEIXIN,  TD_YLPAY,TD_UNIONPAY,TD_YZTPAY，必返
	 */
	private String payMethod;
	/**
	 *支付跳转地址
	 */
	private String url;
	
	
	/**
	 * @return the resultCode
	 */
	public String getResultCode() {
		return resultCode;
	}
	/**
	 * @return the resultMsg
	 */
	public String getResultMsg() {
		return resultMsg;
	}
	/**
	 * @return the transactionsId
	 */
	public String getTransactionsId() {
		// Per the field contract this is filled for scan-code refunds, so other refund modes may
		// leave it null.
		return transactionsId;
	}
	/**
	 * @return the tradeTime
	 */
	public String getTradeTime() {
		return tradeTime;
	}
	
	
	/**
	 * Per the field contract, one of ALIPAY, WEIXIN, TD_YLPAY, TD_UNIONPAY or TD_YZTPAY. The
	 * setter stores any string without checking.
	 */
	public String getPayMethod() {
		return payMethod;
	}
	public String getUrl() {
		return url;
	}
	/**
	 * @param resultCode the resultCode to set
	 */
	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}
	/**
	 * @param resultMsg the resultMsg to set
	 */
	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}
	/**
	 * @param transactionsId the transactionsId to set
	 */
	public void setTransactionsId(String transactionsId) {
		this.transactionsId = transactionsId;
	}
	/**
	 * @param tradeTime the tradeTime to set
	 */
	public void setTradeTime(String tradeTime) {
		this.tradeTime = tradeTime;
	}
	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	/**
	 * Base response fields are appended at the end through super.toString().
	 */
	@Override
	public String toString() {
		return "PmcRefundCombRspBO [resultCode=" + resultCode + ", resultMsg=" + resultMsg + ", transactionsId="
				+ transactionsId + ", tradeTime=" + tradeTime + ", payMethod=" + payMethod + ", url=" + url
				+ ", toString()=" + super.toString() + "]";
	}
	
	
	
	
	
}
