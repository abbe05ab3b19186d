/*
 * Holds the inputs of a refund-status query, which adds the refund serial number to the fields of
 * the pay-status query. Lombok generates the accessors, toString, equals and hashCode from every
 * field.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class PayAbleQryRefundStatusReqBo implements Serializable {

	/**
	 * Fixed so that serialized instances keep one class version across field changes.
	 */
	private static final long serialVersionUID = -3952719329672841216L;

	//退款订单流水号
	private String refundOrderId;
	//支付订单流水号
	private String payOrderId;
	//前置路由数据
	private Map<String, String>  paraMap;
	//订单ID
	private Long orderId;
	//应用appId
	private String appletAppId;
	//支付appId
	private String appPayAppId;
	//交易时间
	private String tradeTime;
	//支付交易流水号
	private String payNotifyTransId;
	//下单时间
	private Date createTime;
	//业务请求数据
    private String busiReqData;
}
