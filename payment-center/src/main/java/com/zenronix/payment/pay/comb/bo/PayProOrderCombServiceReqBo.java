/*
 * Holds the request fields for a combined payment-order service call: order and business
 * identifiers, the amount in fen as a string, payment method, region and operator details, and raw
 * request payloads. It has no logic of its own, and no field is validated here.
 */
package com.zenronix.payment.pay.comb.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok generates accessors for all fields, and equals and hashCode that compare every field.
 */
@Data
public class PayProOrderCombServiceReqBo implements Serializable{
    /**
     * A fixed value keeps serialized instances readable after compatible field changes.
     */
    private static final long serialVersionUID = -1167244649850635424L;
    /** 外部系统订单号 */
    private String outOrderId;
    /** 业务编码*/
    private String busiCode ;
    /*** 业务实例id*/
    private String busiId;
	/**
	 * 商户id
	 */
	private String merchantId;
	/** 交易金额，单位：分 */
	private String totalFee;
	/** 商品描述 */
	private String detailName;
	/** 说明 可选，填写后，在页面支付详情里可见，不会传给支付渠道 */
	private String remark;
	/*** 支付结果后台返回通知地址 */
	private String notifyUrl;
	/*** 支付目前要求使用，PC/WAP*/
	private String reqWay;
	/** 付款方式：支付渠道编码，比如：ALIPAY，WXPAY*/
	private String payMethod;
	/*** 创建IP*/
	private String createIpAddress;
	/*** 操作员id*/
	private String createOperId;
	/*** 操作员名称*/
	private String createOperIdName ;
	  /** 下单返回链接 主要给手机端使用 */
    private String redirectUrl;
    /**
     * Plain strings with no format check in this class.
     */
    private String userAccount;
    private String userMobile;
    /*** 订单所属省*/
    private String provinceId;
    /*** 所属城市*/
    private String cityId ;
    /*** 渠道id*/
    private String channelId;
    /*** 订单所属区域*/
    private String districtId;
    /*** 渠道类型,数据来源于PAY_ORDER_CHANNEL_TYPE*/
    private String channelType;
    /*** 下单请求消息报文 */
    private String orderReqData;
    /*** 业务请求消息体*/
    private String busiReqData;
    /*** 扩展属性 */
	private String extTime;
}
