/*
 * Request for querying a single order, identified by scene type and code plus the business
 * system's and the payment system's order numbers, with the operator, request way and an order
 * type that separates pay orders from refund orders. It is a plain holder; no field is checked or
 * derived.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

/**
 *描述:查询单笔订单请求参数
 */
public class ExternalQueryBusiReqBo implements Serializable {

	private static final long serialVersionUID = 561242878305841669L;
	/**
	 * 场景类型 例如：0：基本支付；1：转账；2：网关支付；3：企业支付
	 * 4：跨行转账；5：统一下单；6：商品新建；7：商品更新；8：商品删除；9：商品同步
	 */
	private String busiId;
	/**
	 * 场景编码
	 */
	private String busiCode;
	/**
	 * 业务系统订单号
	 */
	private String outOrderId;
	/**
	 * 支付系统订单号
	 */
	private String oriOrderId;
	/**
	 * 创建人Id
	 */
	private String createOperId;
	/**
	 * 请求方式 （ 0：APP ，1：PC ，2：H5 ,3：wap ）
	 */
	private String reqWay;


	/**
	 * Nothing restricts this to the documented 0 or 1; any other text passes through unchanged.
	 */
	private String orderType;//订单类型,0 支付订单 1 退款订单

	public String getBusiId() {
		return busiId;
	}

	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}


	public String getBusiCode() {
		return busiCode;
	}

	public void setBusiCode(String busiCode) {
		this.busiCode = busiCode;
	}

	public String getOutOrderId() {
		return outOrderId;
	}

	public void setOutOrderId(String outOrderId) {
		this.outOrderId = outOrderId;
	}

	public String getOriOrderId() {
		return oriOrderId;
	}

	public void setOriOrderId(String oriOrderId) {
		this.oriOrderId = oriOrderId;
	}

	public String getCreateOperId() {
		return createOperId;
	}

	public void setCreateOperId(String createOperId) {
		this.createOperId = createOperId;
	}

	public String getReqWay() {
		return reqWay;
	}

	public void setReqWay(String reqWay) {
		this.reqWay = reqWay;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	@Override
	public String toString() {
		// Each value is wrapped in single quotes, so a null field prints as 'null' and cannot be
		// told apart from the text "null".
		return "ExternalQueryBusiReqBo{" +
			"busiId='" + busiId + '\'' +
			", busiCode='" + busiCode + '\'' +
			", outOrderId='" + outOrderId + '\'' +
			", oriOrderId='" + oriOrderId + '\'' +
			", createOperId='" + createOperId + '\'' +
			", reqWay='" + reqWay + '\'' +
			", orderType='" + orderType + '\'' +
			'}';
	}
}
