/*
 * Carries the fields of one payment transaction record as a serializable request object, with no
 * logic beyond storing and returning values. Each of the twenty fields has a plain getter and
 * setter that store and return the value unchanged, with no validation, defaults or cross-field
 * checks. toString lists all twenty fields. There is no equals or hashCode override, so two
 * instances with the same values are equal only if they are the same object, which matters when
 * they are used in sets or as map keys.
 */
package com.zenronix.payment.pay.atom.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * 
 * 支付流水实体类
 * 
 */
public class PorderPayTransAtomReqBo implements Serializable {

	/**
	 * Fixed explicitly so that a serialized instance can still be read after compatible edits to
	 * the class; changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 2410306082160170337L;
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
	 * 第三方支付公司 TRANS_MERCHANT
	 */
	private String transMerchant;
	/**
	 * 订单类型（预留）CUFORD_ORDER ORDER_SORT 订单细分类型： 1：新商城， 2：ESOP
	 */
	private int orderSort;
	/**
	 * 优惠券号 COUPON_NO
	 */
	private String couponNo;

	/**
	 * 优惠券名称 PAY_TRANS_PARA_1
	 */
	private String payTransPara1;
	
	/**
	 * 投入的优惠券面值总额(单位：分)
	 */
	private Long refundFee;
	
	/**
	 * 针对支付宝默认为ALIPAY,
	 * 针对于银联为是否保存卡信息
	 * 微信为公众账号id
	 * 联动为商户号
	 */

	private String subPayMethod;
	
	/**
	 * 有序查询
	 * 按照创建时间降序条件串
	 */
	private String orderByCreateTimeDesc;

	/**
	 * Returns the ordering string exactly as it was set; nothing in this class builds, parses or
	 * checks it, so its content is entirely up to the caller.
	 */
	public String getOrderByCreateTimeDesc() {
		return orderByCreateTimeDesc;
	}

	public void setOrderByCreateTimeDesc(String orderByCreateTimeDesc) {
		this.orderByCreateTimeDesc = orderByCreateTimeDesc;
	}

	/**
	 * The meaning of this string depends on the payment channel described in the field comment,
	 * but no code here ties it to payMethod, so a mismatched pair is stored without complaint.
	 */
	public String getSubPayMethod() {
		return subPayMethod;
	}

	public void setSubPayMethod(String subPayMethod) {
		this.subPayMethod = subPayMethod;
	}

	public String getPayTransPara1() {
		return payTransPara1;
	}

	public void setPayTransPara1(String payTransPara1) {
		this.payTransPara1 = payTransPara1;
	}

	/**
	 * orderSort is a primitive int, so an object whose setter was never called reads 0 rather than
	 * null, and a caller cannot tell "unset" from an explicit 0.
	 */
	public int getOrderSort() {
		return orderSort;
	}

	public void setOrderSort(int orderSort) {
		this.orderSort = orderSort;
	}

	public String getTransMerchant() {
		return transMerchant;
	}

	public void setTransMerchant(String transMerchant) {
		this.transMerchant = transMerchant;
	}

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

	/**
	 * The amount is a boxed Long that stays null until set; code that unboxes it, for example by
	 * adding it to a long, throws NullPointerException when it is null.
	 */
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
	 * Returns the stored Date instance itself rather than a copy, so if a caller mutates it, the
	 * value held by this object changes too.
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
	 * Like payFee, this is a nullable Long, so a null check is needed before any arithmetic on it.
	 */
	public Long getRefundFee() {
		return refundFee;
	}

	public void setRefundFee(Long refundFee) {
		this.refundFee = refundFee;
	}

	public String getCouponNo() {
		return couponNo;
	}

	public void setCouponNo(String couponNo) {
		this.couponNo = couponNo;
	}

	/**
	 * String fields are wrapped in single quotes, so a null reads as 'null' and an empty string
	 * reads as ''. For example, couponNo set to "" prints couponNo=''.
	 */
	@Override
	public String toString() {
		return "PorderPayTransAtomReqBo{" +
				"payOrderId='" + payOrderId + '\'' +
				", orderId=" + orderId +
				", busiId=" + busiId +
				", merchantId=" + merchantId +
				", payMethod=" + payMethod +
				", payFee=" + payFee +
				", payNotifyTransId='" + payNotifyTransId + '\'' +
				", exchangeId='" + exchangeId + '\'' +
				", tradeTime='" + tradeTime + '\'' +
				", createTime=" + createTime +
				", orderStatus='" + orderStatus + '\'' +
				", updateTime=" + updateTime +
				", payMsg='" + payMsg + '\'' +
				", transMerchant='" + transMerchant + '\'' +
				", orderSort=" + orderSort +
				", couponNo='" + couponNo + '\'' +
				", payTransPara1='" + payTransPara1 + '\'' +
				", refundFee=" + refundFee +
				", subPayMethod='" + subPayMethod + '\'' +
				", orderByCreateTimeDesc='" + orderByCreateTimeDesc + '\'' +
				'}';
	}
}
