/*
 * Carries the fields of one payment transaction record as a serializable response object, holding
 * only data with getters, setters and toString. It shares most fields with the request class above
 * but adds payIntegral and drops subPayMethod and orderByCreateTimeDesc, so copying between the
 * two loses those fields in each direction. Setters store values as given, with no checks or
 * defaults. There is no equals or hashCode override, so equality is by object identity.
 */
package com.zenronix.payment.pay.atom.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * 
 * 支付流水实体类
 * 
 */
public class PorderPayTransAtomRspBo implements Serializable {

	/**
	 * Pinned so that serialized instances stay readable across compatible edits to the class;
	 * changing it breaks deserialization of instances written earlier.
	 */
	private static final long serialVersionUID = -306697689850985787L;
	/**
	 * 付款单编号 CPOCUS_PAY_ORDER
	 */
	private String payOrderId;
	/**
	 * 订单编号 CUFORD_ORDER ORDER_ID
	 */
	private Long orderId;
	/**
	 * 商户编号 CMIUSI_BUSI
	 */
	private Long busiId;
	/**
	 * 商户编号 CMMCHT_MERCHANT
	 */
	private Long merchantId;
	/**
	 * 付款方式 CDCDIC_DIC TYPE_ID=1900
	 */
	private Long payMethod;
	/**
	 * 付款金额 TOTAL_PRICE
	 */
	private Long payFee;
	/**
	 * 外部支付流水号，若商户为单位的话，可能会和 BUSI_ID 衔接 PAY_NOTIFY_TRANS_ID
	 */
	private String payNotifyTransId;
	/**
	 * 商户交易流水号 EXCHANGE_ID
	 */
	private String exchangeId;
	/**
	 * 交易时间 TRADE_TIME YYYYMMDDHHMMSS
	 */
	private String tradeTime;
	/**
	 * 创建时间 CREATE_TIME
	 */
	private Date createTime;
	/**
	 * 流水状态 ORDER_STATUS
	 */
	private String orderStatus;
	/**
	 * 变更时间 UPDATE_TIME
	 */
	private Date updateTime;
	/**
	 * 支付信息 PAY_MSG
	 */
	private String payMsg;
	/**
	 * 支付积分
	 */
	private Long payIntegral;
	/**
	 * 优惠券号 COUPON_NO
	 */
	private String couponNo;
	/**
	 * 第三方支付公司 TRANS_MERCHANT
	 */
	private String transMerchant;
	/**
	 * 订单类型（预留）CUFORD_ORDER ORDER_SORT 订单细分类型： 1：新商城， 2：ESOP
	 */
	private int orderSort;
	/**
	 * 优惠券名称 PAY_TRANS_PARA_1
	 */
	private String payTransPara1;
	/**
	 * 投入的优惠券面值总额(单位：分)
	 */
	private Long refundFee;

	public String getPayOrderId() {
		return payOrderId;
	}

	public void setPayOrderId(String payOrderId) {
		this.payOrderId = payOrderId;
	}

	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public Long getBusiId() {
		return busiId;
	}

	public void setBusiId(Long busiId) {
		this.busiId = busiId;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public Long getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(Long payMethod) {
		this.payMethod = payMethod;
	}

	public Long getPayFee() {
		return payFee;
	}

	public void setPayFee(Long payFee) {
		this.payFee = payFee;
	}

	public String getPayNotifyTransId() {
		return payNotifyTransId;
	}

	public void setPayNotifyTransId(String payNotifyTransId) {
		this.payNotifyTransId = payNotifyTransId;
	}

	public String getExchangeId() {
		return exchangeId;
	}

	public void setExchangeId(String exchangeId) {
		this.exchangeId = exchangeId;
	}

	public String getTradeTime() {
		return tradeTime;
	}

	public void setTradeTime(String tradeTime) {
		this.tradeTime = tradeTime;
	}

	/**
	 * The stored Date instance is handed out directly, so mutating the returned object also
	 * changes this response.
	 */
	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public String getPayMsg() {
		return payMsg;
	}

	public void setPayMsg(String payMsg) {
		this.payMsg = payMsg;
	}

	/**
	 * A nullable Long that stays null until the setter is called; callers must check it before
	 * unboxing it for arithmetic.
	 */
	public Long getPayIntegral() {
		return payIntegral;
	}

	public void setPayIntegral(Long payIntegral) {
		this.payIntegral = payIntegral;
	}

	public String getCouponNo() {
		return couponNo;
	}

	public void setCouponNo(String couponNo) {
		this.couponNo = couponNo;
	}

	public String getTransMerchant() {
		return transMerchant;
	}

	public void setTransMerchant(String transMerchant) {
		this.transMerchant = transMerchant;
	}

	/**
	 * As a primitive int, orderSort defaults to 0 when never set, which is neither of the values
	 * listed in the field comment.
	 */
	public int getOrderSort() {
		return orderSort;
	}

	public void setOrderSort(int orderSort) {
		this.orderSort = orderSort;
	}

	public String getPayTransPara1() {
		return payTransPara1;
	}

	public void setPayTransPara1(String payTransPara1) {
		this.payTransPara1 = payTransPara1;
	}

	public Long getRefundFee() {
		return refundFee;
	}

	public void setRefundFee(Long refundFee) {
		this.refundFee = refundFee;
	}

	/**
	 * Values are printed without quotes, so a null field and the string "null" look the same. The
	 * trailing super.toString() comes from Object and appends the class name and identity hash
	 * code, so two instances with identical fields still print differently.
	 */
	@Override
	public String toString() {
		return "PorderPayTransAtomRspBo [payOrderId=" + payOrderId
				+ ", orderId=" + orderId + ", busiId=" + busiId
				+ ", merchantId=" + merchantId + ", payMethod=" + payMethod
				+ ", payFee=" + payFee + ", payNotifyTransId="
				+ payNotifyTransId + ", exchangeId=" + exchangeId
				+ ", tradeTime=" + tradeTime + ", createTime=" + createTime
				+ ", orderStatus=" + orderStatus + ", updateTime=" + updateTime
				+ ", payMsg=" + payMsg + ", payIntegral=" + payIntegral
				+ ", couponNo=" + couponNo + ", transMerchant=" + transMerchant
				+ ", orderSort=" + orderSort + ", payTransPara1="
				+ payTransPara1 + ", refundFee=" + refundFee + ", toString()="
				+ super.toString() + "]";
	}
}
