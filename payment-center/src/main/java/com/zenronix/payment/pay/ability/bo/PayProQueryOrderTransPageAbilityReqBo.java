/*
 * Describes a paged query over order transactions, plus whatever fields PayReqPageBo adds. It
 * offers optional filters by transaction, order, merchant, payment institution and pay method ids,
 * notify id, receiver account and name, and a trade time range. Each filter starts null and is
 * stored as given.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.common.base.bo.PayReqPageBo;

import java.io.Serializable;

/**
 * Request object: the fields its users read and write.
 */
public class PayProQueryOrderTransPageAbilityReqBo extends PayReqPageBo implements Serializable {

	private static final long serialVersionUID = 1362942766677653181L;

	/**
	 * Boxed Longs, null until set; this class puts no constraint on which filters are filled.
	 */
	private Long transId;
	private Long orderId;
	private Long merchantId;
	private Long paymentInsId;
	/**
	 * A Long here, while the order status response holds payMethod as a String, so values passed
	 * between them need converting.
	 */
	private Long payMethod;
	private String payNotifyTransId;
	private String receiverAccount;
	private String receiverName;
	/**
	 * Both bounds are plain Strings; this class neither parses them nor checks that the start
	 * comes before the end, leaving format and ordering to the reader.
	 */
	private String tradeTimeStart;
	private String tradeTimeEnd;

	public Long getTransId() {
		return transId;
	}

	public void setTransId(Long transId) {
		this.transId = transId;
	}

	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public Long getPaymentInsId() {
		return paymentInsId;
	}

	public void setPaymentInsId(Long paymentInsId) {
		this.paymentInsId = paymentInsId;
	}

	public Long getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(Long payMethod) {
		this.payMethod = payMethod;
	}

	public String getPayNotifyTransId() {
		return payNotifyTransId;
	}

	public void setPayNotifyTransId(String payNotifyTransId) {
		this.payNotifyTransId = payNotifyTransId;
	}

	public String getReceiverAccount() {
		return receiverAccount;
	}

	public void setReceiverAccount(String receiverAccount) {
		this.receiverAccount = receiverAccount;
	}

	public String getReceiverName() {
		return receiverName;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public String getTradeTimeStart() {
		return tradeTimeStart;
	}

	public void setTradeTimeStart(String tradeTimeStart) {
		this.tradeTimeStart = tradeTimeStart;
	}

	public String getTradeTimeEnd() {
		return tradeTimeEnd;
	}

	public void setTradeTimeEnd(String tradeTimeEnd) {
		this.tradeTimeEnd = tradeTimeEnd;
	}

	@Override
	public String toString() {
		// Prints only the fields declared here; whatever PayReqPageBo holds doesn't appear in this
		// output.
		return "PayProQueryOrderTransPageAbilityReqBo{transId=" + transId + ", orderId=" + orderId + ", merchantId=" + merchantId + ", paymentInsId=" + paymentInsId + ", payMethod=" + payMethod + ", payNotifyTransId='" + payNotifyTransId + "', receiverAccount='" + receiverAccount + "', receiverName='" + receiverName + "', tradeTimeStart='" + tradeTimeStart + "', tradeTimeEnd='" + tradeTimeEnd + "'}";
	}
}
