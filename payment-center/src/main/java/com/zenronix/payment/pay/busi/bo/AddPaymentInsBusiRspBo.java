/*
 * Output of adding a payment institution, adding the new institution's id to the fields inherited
 * from BaseRspInfoBO.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * 支付机构添加busi层出参
 *
 */
public class AddPaymentInsBusiRspBo extends BaseRspInfoBO {

	private static final long serialVersionUID = -5497885100765770319L;
	/**
	 * 支付机构ID
	 */
	private String paymentInsId;
	
	public String getPaymentInsId() {
		return paymentInsId;
	}

	public void setPaymentInsId(String paymentInsId) {
		this.paymentInsId = paymentInsId;
	}

	/**
	 * Only paymentInsId is printed, because super.toString() is not called.
	 */
	@Override
	public String toString() {
		return "AddPaymentInsBusiRspBo [paymentInsId=" + paymentInsId + "]";
	}
	
}
