/*
 * Serializable pay request carrying a Long pay-method flag and a Long outer order id, unlike the
 * String ids used in the close and query requests. Alongside them it carries the pay serial, a pay
 * code, two hbfq settings, five reserved string slots and a free-form extension map. Callers fill
 * it through the setters, and no setter checks or converts its input.
 */
package com.zenronix.payment.pay.comb.bo;

import java.io.Serializable;
import java.util.Map;

public class PayAbleDealPayCombReqBo implements Serializable{

	private static final long serialVersionUID = -7724744059239870962L;

	/**
	 * 消费支付标志
	 */
	private Long payMethod;

	/**
	 * 外层订单号
	 */
	private Long orderId;

    /**
     * 支付流水
     */
	private String payOrderId;

	/**
	 * 支付码
	 */
	private String authCode;


	/**
	 * Held as text, not as a number; the class does no parsing or range check on it.
	 */
	private String hbfqNum;

	/**
	 * Also plain text; no format is enforced here.
	 */
	private String hbfqSellerPercent;

	/**
	 * 预留参数
	 */
	private String payReuqestExtentdValue1;

	/**
	 * Values 2 to 5 fall under the same reserved-parameter note as value 1, and this class only
	 * stores them.
	 */
	private String payReuqestExtentdValue2;

	private String payReuqestExtentdValue3;

	private String payReuqestExtentdValue4;

	private String payReuqestExtentdValue5;

	/**
	 * The setter keeps the caller's map reference and the getter returns it unchanged, so changes
	 * the caller makes to the map after setting it are visible through this object.
	 */
	private Map<String,String> extReqDatas;

	public Map<String, String> getExtReqDatas() {
		return extReqDatas;
	}

	public void setExtReqDatas(Map<String, String> extReqDatas) {
		this.extReqDatas = extReqDatas;
	}

	public Long getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(Long payMethod) {
		this.payMethod = payMethod;
	}

	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public String getPayOrderId() {
		return payOrderId;
	}

	public void setPayOrderId(String payOrderId) {
		this.payOrderId = payOrderId;
	}

	public String getAuthCode() {
		return authCode;
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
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

	public String getPayReuqestExtentdValue1() {
		return payReuqestExtentdValue1;
	}

	public void setPayReuqestExtentdValue1(String payReuqestExtentdValue1) {
		this.payReuqestExtentdValue1 = payReuqestExtentdValue1;
	}

	public String getPayReuqestExtentdValue2() {
		return payReuqestExtentdValue2;
	}

	public void setPayReuqestExtentdValue2(String payReuqestExtentdValue2) {
		this.payReuqestExtentdValue2 = payReuqestExtentdValue2;
	}

	public String getPayReuqestExtentdValue3() {
		return payReuqestExtentdValue3;
	}

	public void setPayReuqestExtentdValue3(String payReuqestExtentdValue3) {
		this.payReuqestExtentdValue3 = payReuqestExtentdValue3;
	}

	public String getPayReuqestExtentdValue4() {
		return payReuqestExtentdValue4;
	}

	public void setPayReuqestExtentdValue4(String payReuqestExtentdValue4) {
		this.payReuqestExtentdValue4 = payReuqestExtentdValue4;
	}

	public String getPayReuqestExtentdValue5() {
		return payReuqestExtentdValue5;
	}

	public void setPayReuqestExtentdValue5(String payReuqestExtentdValue5) {
		this.payReuqestExtentdValue5 = payReuqestExtentdValue5;
	}

	@Override
	public String toString() {
		// Leaves extReqDatas out of the output. String fields are wrapped in single quotes, so a
		// null authCode prints as authCode='null'. The two Long fields are printed bare, so a null
		// orderId prints as orderId=null.
		return "PayAbleDealPayCombReqBo{" +
				"payMethod=" + payMethod +
				", orderId=" + orderId +
				", payOrderId='" + payOrderId + '\'' +
				", authCode='" + authCode + '\'' +
				", hbfqNum='" + hbfqNum + '\'' +
				", hbfqSellerPercent='" + hbfqSellerPercent + '\'' +
				", payReuqestExtentdValue1='" + payReuqestExtentdValue1 + '\'' +
				", payReuqestExtentdValue2='" + payReuqestExtentdValue2 + '\'' +
				", payReuqestExtentdValue3='" + payReuqestExtentdValue3 + '\'' +
				", payReuqestExtentdValue4='" + payReuqestExtentdValue4 + '\'' +
				", payReuqestExtentdValue5='" + payReuqestExtentdValue5 + '\'' +
				'}';
	}
}
