/*
 * Carries operId, rejectReason and a Long merchantId for a merchant approve step. Each sits behind
 * a plain getter and setter with no checks.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

/**
 * Request object: the fields its users read and write.
 */
public class MerchantInfoApproveManagerReqBo implements Serializable {

	private static final long serialVersionUID = -2548793995324770752L;

	private String operId;
	private String rejectReason;
	/**
	 * merchantId is a Long here, while the store and merchant manager objects hold merchantId as a
	 * String.
	 */
	private Long merchantId;

	public String getOperId() {
		return operId;
	}

	public void setOperId(String operId) {
		this.operId = operId;
	}

	public String getRejectReason() {
		return rejectReason;
	}

	public void setRejectReason(String rejectReason) {
		this.rejectReason = rejectReason;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	@Override
	public String toString() {
		// merchantId prints unquoted.
		return "MerchantInfoApproveManagerReqBo{operId='" + operId + "', rejectReason='" + rejectReason + "', merchantId=" + merchantId + "}";
	}
}
