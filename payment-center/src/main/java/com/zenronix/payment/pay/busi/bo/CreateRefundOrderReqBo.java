/*
 * Request for creating a refund order against an existing collection order, holding the business
 * line, original and refund order numbers, amounts, operator, channel and callback data.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class CreateRefundOrderReqBo implements Serializable{

	private static final long serialVersionUID = 5210861740362485446L;
	/**
	 * 业务线ID
	 */
	private String busiId;
	/**
	 * 场景编码
	 */
	private String busiCode;
	/**
	 * 收单号,原业务单号
	 */
	private String outOrderId;
	/**
	 * 退款业务单号
	 */
	private String outRefundId;
	/**
	 * 商户号
	 */
	private Long subBanking;
	/**
	 * 总金额
	 */
	private String totalFee;
	/**
	 * 退款金额
	 */
	private String refundFee;
	/**
	 * 退款描述
	 */
	private String refundDesc;
	/**
	 * 操作人编号
	 */
	private String createOperId;
	/**
	 * 请求方式
	 */
	private String reqWay;
	/**
	 * 操作人名字
	 */
	private String createOperIdName;
	/**
	 * 支付方式
	 */
	private String orderType;
	/**
	 * 第三方渠道编号
	 */
	private String channelId;
	/**
	 * 第三方渠道类型
	 */
	private String channelType;
	/**
	 * 是否可以退款
	 */
	private Long refundFlag;
	/**
	 * 商品详情
	 */
	private String goodsDetail;
	/**
	 * 异步通知地址
	 */
	private String notifyUrl;
}
