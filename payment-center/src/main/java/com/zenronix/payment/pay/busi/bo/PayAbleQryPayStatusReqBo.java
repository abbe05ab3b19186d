/*
 * Holds the inputs of a pay-status query as a serializable bean. Lombok generates the accessors,
 * toString, equals and hashCode from every field, so adding a field also changes equality and log
 * output.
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
public class PayAbleQryPayStatusReqBo implements Serializable {

	/**
	 * Fixed here so that changing the fields does not alter the serialized class version.
	 */
	private static final long serialVersionUID = 711887647128331299L;

	//系统流水号
	private String payOrderId;
	//前置路由数据
	private Map<String, String> paraMap;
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
