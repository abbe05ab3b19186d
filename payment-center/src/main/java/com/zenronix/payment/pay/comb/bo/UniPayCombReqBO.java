/*
 * Carries a unified payment request. It holds the order's serial number, a key, the amount and the
 * payment method, plus extras used only by some methods: an authorization code, a WeChat user id,
 * instalment settings and the client IP. Values are stored as Strings without checks, so which
 * fields must be present for a given payment method is decided by the consuming code, not here.
 */
package com.zenronix.payment.pay.comb.bo;

import java.io.Serializable;

/**
 *@Description 统一支付请求参数
 */
public class UniPayCombReqBO implements Serializable {

	private static final long serialVersionUID = 6971569790579395008L;
	/**支付流水号*/
	private String orderId;
	/**秘钥*/
	private String key;
	/**支付金额，单位为分*/
	private String realFee;
    /**支付方式*/
	private String payMethod;
	/**授权码(刷卡支付时必传)*/
    private String authCode;
    /**微信用户唯一标识（微信扫码公众号支付必传）*/
	private String openid;
	/**对应于花呗系统中主动设置的stages值  影响分期手续费计算比率*/
	private String hbfqNum;
	/**对应于花呗系统中主动设置的seller_percent值 影响手续费比例等*/
	private String hbfqSellerPercent;
	/**下单终端IP*/
	private String createIpAddress;

    public String getOrderId() {
        return orderId;
    }

	/**
	 * Returns the key unmasked; only toString hides it, so code that logs this value directly
	 * writes the key out.
	 */
	public String getKey() {
		return key;
	}

	/**
	 * The amount is an unparsed string; for example "1999" passes through as is, with no range or
	 * format check.
	 */
	public String getRealFee() {
		return realFee;
	}

	public String getPayMethod() {
		return payMethod;
	}

	public String getAuthCode() {
		return authCode;
	}

	public String getOpenid() {
		return openid;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setRealFee(String realFee) {
		this.realFee = realFee;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public String getHbfqNum() {
		return hbfqNum;
	}

	public void setHbfqNum(String hbfqNum) {
		this.hbfqNum = hbfqNum;
	}

	public String getHbfqSellerPercent() {
		return hbfqSellerPercent;
	}

	public void setHbfqSellerPercent(String hbfqSellerPercent) {
		this.hbfqSellerPercent = hbfqSellerPercent;
	}

	public String getCreateIpAddress() {
		return createIpAddress;
	}

	public void setCreateIpAddress(String createIpAddress) {
		this.createIpAddress = createIpAddress;
	}

	/**
	 * A non-null key prints as asterisks and a null key as the word null, so this method never
	 * writes the key itself. createIpAddress is not part of the output.
	 */
	@Override
	public String toString() {
		return "UniPayCombReqBO{" +
				"orderId='" + orderId + '\'' +
				", key=" + (key == null ? "null" : "'******'") +
				", realFee='" + realFee + '\'' +
				", payMethod='" + payMethod + '\'' +
				", authCode='" + authCode + '\'' +
				", openid='" + openid + '\'' +
				", hbfqNum='" + hbfqNum + '\'' +
				", hbfqSellerPercent='" + hbfqSellerPercent + '\'' +
				'}';
	}
}
