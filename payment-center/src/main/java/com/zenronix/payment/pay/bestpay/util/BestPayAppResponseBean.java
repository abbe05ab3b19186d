/*
 * Holds a BestPay reply's result object with every field, the amount included, kept as a string;
 * Lombok @Data supplies accessors, equals, hashCode and toString.
 */
package com.zenronix.payment.pay.bestpay.util;

import java.io.Serializable;

import lombok.Data;

/**
 * 翼支付应答中 result 的内容（下单、退款、查询共用）。
 */
@Data
public class BestPayAppResponseBean implements Serializable {

	private static final long serialVersionUID = 6017584373187403164L;

	/** 翼支付交易号 */
	private String tradeNo;
	/** 商户订单号 */
	private String outTradeNo;
	/** 翼支付产品订单号 */
	private String tradeprodNo;
	/** 交易状态 */
	private String tradeStatus;
	/** 交易金额（分） */
	private String tradeAmt;
	/** 支付完成时间 */
	private String payFinishedDate;
}
