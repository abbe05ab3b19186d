/*
 * UnionPay asynchronous notification fields that keep their capitalized names. Lombok builds
 * accessors from them, so MerOrderNo gets getMerOrderNo.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 银联异步回调信息
 */
@Data
public class PayAbleChinaPayNotifyDataBean implements Serializable {
	private static final long serialVersionUID = -351781393899322001L;
	private String MerOrderNo;
	private String OrderAmt;
	private String OrderStatus;
	private String AcqSeqId;
	private String CompleteDate;
	private String CompleteTime;
	private String Signature;
}
