/*
 * Holds a BestPay notification's result object with all five fields as strings; Lombok @Data
 * supplies accessors, equals, hashCode and toString.
 */
package com.zenronix.payment.pay.bestpay.util;

import java.io.Serializable;

import lombok.Data;

/**
 * 翼支付支付结果通知中 result 的内容。
 */
@Data
public class BestPayNotifyDataBean implements Serializable {

	private static final long serialVersionUID = -2467919104558271706L;

	/** 翼支付交易号 */
	private String tradeNo;
	/** 商户订单号 */
	private String outTradeNo;
	/** 交易状态 */
	private String tradeStatus;
	/** 交易金额（分） */
	private String tradeAmt;
	/** 交易完成时间 */
	private String tradeFinishedDate;
}
