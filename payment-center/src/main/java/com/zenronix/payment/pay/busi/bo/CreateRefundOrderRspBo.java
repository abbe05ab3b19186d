/*
 * Response to a refund-order request: the inherited BaseRspInfoBO part plus pay and refund order
 * numbers, business and merchant numbers, refund time and amount, and a map of refund messages. It
 * is a plain holder with getters and setters and no checks.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.bo.RefundMessageBo;

import java.math.BigDecimal;
import java.util.Map;

public class CreateRefundOrderRspBo extends BaseRspInfoBO {

	private static final long serialVersionUID = -2959768364887996570L;


	/**
	 * 支付单号
	 */
	private Long orderId;
	/**
	 * 退款单号
	 */
	private String orderRefundId;
	/**
	 * 第三方返回的交易单号
	 */
	private Long refundId;
	/**
	 * 订单状态
	 */
	private String orderType;
	/**
	 * 场景编码
	 */
	private Long busiId;
	/**
	 * 商户号
	 */
	private Long merchantId;
	/**
	 * 退款时间
	 */
	private String refundDate;
	/**
	 * 退款金额
	 */
	private BigDecimal retiredFee;
	/**
	 * 退款信息
	 */
	Map<String,RefundMessageBo> refundOrderId;
	/**
	 * orderId, busiId and merchantId are boxed Longs here, while the pay-order response holds
	 * orderId and busiId as Strings, so copying between the two needs a conversion that fails on
	 * non-numeric text.
	 */
	public Long getOrderId() {
		return orderId;
	}
	public String getOrderRefundId() {
		return orderRefundId;
	}
	public Long getRefundId() {
		return refundId;
	}
	public String getOrderType() {
		return orderType;
	}
	public Long getBusiId() {
		return busiId;
	}
	public Long getMerchantId() {
		return merchantId;
	}
	public String getRefundDate() {
		return refundDate;
	}
	/**
	 * The refund amount is a BigDecimal, unlike the String amounts of the refund request, so
	 * compare it with compareTo rather than equals: 1.0 and 1.00 are equal by compareTo but not by
	 * equals.
	 */
	public BigDecimal getRetiredFee() {
		return retiredFee;
	}
	public Map<String, RefundMessageBo> getRefundOrderId() {
		return refundOrderId;
	}
	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}
	public void setOrderRefundId(String orderRefundId) {
		this.orderRefundId = orderRefundId;
	}
	public void setRefundId(Long refundId) {
		this.refundId = refundId;
	}
	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}
	public void setBusiId(Long busiId) {
		this.busiId = busiId;
	}
	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}
	public void setRefundDate(String refundDate) {
		this.refundDate = refundDate;
	}
	public void setRetiredFee(BigDecimal retiredFee) {
		this.retiredFee = retiredFee;
	}
	public void setRefundOrderId(Map<String, RefundMessageBo> refundOrderId) {
		this.refundOrderId = refundOrderId;
	}
	@Override
	public String toString() {
		// Appends super.toString() inside the brackets, so the inherited part prints after this
		// class's fields.
		return "CreateRefundOrderRspBo [orderId=" + orderId + ", orderRefundId=" + orderRefundId + ", refundId="
				+ refundId + ", orderType=" + orderType + ", busiId=" + busiId + ", merchantId=" + merchantId
				+ ", refundDate=" + refundDate + ", retiredFee=" + retiredFee + ", refundOrderId=" + refundOrderId
				+ ", toString()=" + super.toString() + "]";
	}
}
