/*
 * Holds the inputs of a refund request: which business and original order it refers to, the new
 * refund number, amounts as strings, operator and channel details, and an optional callback
 * address. All fields are plain Strings set and read through accessors with no checks, so the
 * required-field rules in the field notes are not enforced here and must be applied by whoever
 * consumes the object. Amounts are never parsed, so a refund larger than the original total, or a
 * non-numeric amount, passes through this class unchanged.
 */
package com.zenronix.payment.pay.comb.bo;

import java.io.Serializable;

/**
 * Serializable with String-only fields, so every field is written by default Java serialization
 * without custom handling.
 */
public class RefundCombReqBO implements Serializable{
	
	/**
	 * Fixed serialization id; changing it breaks deserialization of instances written with the
	 * current value.
	 */
	private static final long serialVersionUID = -8783445997119548146L;
	
	/**
	 * 业务ID，非必输
	 */
	private String busiId;
	
	/**
	 * 业务编码， 必输
	 */
	private String busiCode;
	/**
	 * 原支付请求时外指定的订单号，必输
	 */
	private String outOrderId;
	/**
	 * 退款单号，必输	
	 */
	private String outRefundId;
	/**
	 *原支付请求里的订单金额，单位为分，必输
	 */
	private String totalFee;

	/**
	 *退款总金额，单位为分，必输	
	 */
	private String refundFee;
	/**
     * 退款描述     
     */
	private String refundDesc;
	 /**
     * 创建人     
     */
	private String createOperId;
	  /**
     * 请求渠道     
     */
	private String reqWay;
	  /**
     * 创建人姓名     
     */
	private String createOperIdName;
	  /**
     * 订单类型     
     */
	private String orderType;
	 /**
     * 支付总金额     
     */
	private String realFee;
	/**
	 * 渠道编码
	 */
	private String channelId;
	
	/**
	 * 渠道类型
	 */
	private String channelType;
	/**
	 * 商品详情
	 */
	private String goodsDetail;
	
	/** 退款单标志*/
	private String refundFlag;
	
	/**
	 * Stored without any format check; it is also the one field left out of toString, so logs of
	 * this object do not show it.
	 */
	private String notifyUrl ;//退款回调URL地址
	
	
	
	public String getNotifyUrl() {
		return notifyUrl;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public String getBusiId() {
		return busiId;
	}

	public String getBusiCode() {
		return busiCode;
	}

	public String getOutOrderId() {
		return outOrderId;
	}

	public String getOutRefundId() {
		return outRefundId;
	}

	public String getTotalFee() {
		return totalFee;
	}

	/**
	 * Returned as the raw string. Comparing it with totalFee needs both to be parsed first: as
	 * Strings, "500" sorts after "1000", even though 500 fen is less than 1000 fen.
	 */
	public String getRefundFee() {
		return refundFee;
	}

	public String getRefundDesc() {
		return refundDesc;
	}

	public String getCreateOperId() {
		return createOperId;
	}

	public String getReqWay() {
		return reqWay;
	}

	public String getCreateOperIdName() {
		return createOperIdName;
	}

	public String getOrderType() {
		return orderType;
	}

	/**
	 * realFee is held separately from totalFee and refundFee, and this class keeps no relation
	 * between the three.
	 */
	public String getRealFee() {
		return realFee;
	}

	public String getChannelId() {
		return channelId;
	}

	public String getChannelType() {
		return channelType;
	}

	public String getGoodsDetail() {
		return goodsDetail;
	}

	public String getRefundFlag() {
		return refundFlag;
	}

	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}

	public void setBusiCode(String busiCode) {
		this.busiCode = busiCode;
	}

	public void setOutOrderId(String outOrderId) {
		this.outOrderId = outOrderId;
	}

	public void setOutRefundId(String outRefundId) {
		this.outRefundId = outRefundId;
	}

	public void setTotalFee(String totalFee) {
		this.totalFee = totalFee;
	}

	public void setRefundFee(String refundFee) {
		this.refundFee = refundFee;
	}

	public void setRefundDesc(String refundDesc) {
		this.refundDesc = refundDesc;
	}

	public void setCreateOperId(String createOperId) {
		this.createOperId = createOperId;
	}

	public void setReqWay(String reqWay) {
		this.reqWay = reqWay;
	}

	public void setCreateOperIdName(String createOperIdName) {
		this.createOperIdName = createOperIdName;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public void setRealFee(String realFee) {
		this.realFee = realFee;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public void setGoodsDetail(String goodsDetail) {
		this.goodsDetail = goodsDetail;
	}

	public void setRefundFlag(String refundFlag) {
		this.refundFlag = refundFlag;
	}

	/**
	 * Lists every field except notifyUrl, then appends super.toString(). Since the class extends
	 * only Object, that tail is the class name and hash code rather than more fields.
	 */
	@Override
	public String toString() {
		return "PmcRefundCombReqBO [busiId=" + busiId + ", busiCode=" + busiCode + ", outOrderId=" + outOrderId
				+ ", outRefundId=" + outRefundId + ", totalFee=" + totalFee + ", refundFee=" + refundFee
				+ ", refundDesc=" + refundDesc + ", createOperId=" + createOperId + ", reqWay=" + reqWay
				+ ", createOperIdName=" + createOperIdName + ", orderType=" + orderType + ", realFee=" + realFee
				+ ", channelId=" + channelId + ", channelType=" + channelType + ", goodsDetail=" + goodsDetail
				+ ", refundFlag=" + refundFlag + ", toString()=" + super.toString() + "]";
	}
	
}
