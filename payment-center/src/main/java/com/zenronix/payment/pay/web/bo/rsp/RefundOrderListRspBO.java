/*
 * Represents one row of a refund order list, with identifiers, merchant and business names, and
 * three fee amounts. Codes sit beside their display names: payMethod with payMethodName, orderType
 * with orderTypeName, and orderStatus with orderStatusName. All fields are Strings set and read
 * through paired accessors, and no link between a code and its name is enforced. toString renders
 * every field in declaration order, each value in single quotes.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import java.io.Serializable;

/**
 * Response object: the fields its users read and write.
 */
public class RefundOrderListRspBO implements Serializable {

	private static final long serialVersionUID = -1119358787998332558L;

	private String orderId;
	private String busiId;
	private String busiName;
	/**
	 * createTime is text, not a Date; its format comes from whoever sets it.
	 */
	private String createTime;
	private String payMethod;
	private String payMethodName;
	private String outOrderId;
	private String merchantName;
	private String orderType;
	private String orderStatus;
	private String orderTypeName;
	private String orderStatusName;
	/**
	 * totalFee, refundFee and realFee are text, and no relation between them is checked. refundFee
	 * here is a String where PorderRefundBo uses a Long, so moving a value between the two needs
	 * Long.parseLong or String.valueOf. Long.parseLong throws NumberFormatException on blank or
	 * decimal text such as "1.50".
	 */
	private String totalFee;
	private String refundFee;
	private String realFee;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getBusiId() {
		return busiId;
	}

	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}

	public String getBusiName() {
		return busiName;
	}

	public void setBusiName(String busiName) {
		this.busiName = busiName;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}

	public String getPayMethodName() {
		return payMethodName;
	}

	public void setPayMethodName(String payMethodName) {
		this.payMethodName = payMethodName;
	}

	public String getOutOrderId() {
		return outOrderId;
	}

	public void setOutOrderId(String outOrderId) {
		this.outOrderId = outOrderId;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getOrderTypeName() {
		return orderTypeName;
	}

	public void setOrderTypeName(String orderTypeName) {
		this.orderTypeName = orderTypeName;
	}

	public String getOrderStatusName() {
		return orderStatusName;
	}

	public void setOrderStatusName(String orderStatusName) {
		this.orderStatusName = orderStatusName;
	}

	public String getTotalFee() {
		return totalFee;
	}

	public void setTotalFee(String totalFee) {
		this.totalFee = totalFee;
	}

	public String getRefundFee() {
		return refundFee;
	}

	public void setRefundFee(String refundFee) {
		this.refundFee = refundFee;
	}

	public String getRealFee() {
		return realFee;
	}

	public void setRealFee(String realFee) {
		this.realFee = realFee;
	}

	/**
	 * A null field prints as 'null' inside quotes, exactly like the literal text null would, so
	 * the output cannot tell the two apart.
	 */
	@Override
	public String toString() {
		return "RefundOrderListRspBO{orderId='" + orderId + "', busiId='" + busiId + "', busiName='" + busiName + "', createTime='" + createTime + "', payMethod='" + payMethod + "', payMethodName='" + payMethodName + "', outOrderId='" + outOrderId + "', merchantName='" + merchantName + "', orderType='" + orderType + "', orderStatus='" + orderStatus + "', orderTypeName='" + orderTypeName + "', orderStatusName='" + orderStatusName + "', totalFee='" + totalFee + "', refundFee='" + refundFee + "', realFee='" + realFee + "'}";
	}
}
