/*
 * Paged request that picks bill comparison data by bill date, payment institution id and merchant
 * id. These sit on top of the paging fields inherited from PayReqPageBo, and all three stay null
 * until set.
 */
package com.zenronix.payment.bill.comb.bo;

import com.zenronix.payment.pay.common.base.bo.PayReqPageBo;

public class BillComparisonReqBO extends PayReqPageBo {

	private static final long serialVersionUID = -5385656720662724698L;

	/**
	 * 对账日期
	 */
	private Long billDate;

	/** 支付机构ID */
	private Long paymentInsId;

	/** 支付机构商户id */
	private String paymentMchId;


	public Long getBillDate() {
		return billDate;
	}

	public void setBillDate(Long billDate) {
		this.billDate = billDate;
	}

	public Long getPaymentInsId() {
		return paymentInsId;
	}

	public void setPaymentInsId(Long paymentInsId) {
		this.paymentInsId = paymentInsId;
	}

	public String getPaymentMchId() {
		return paymentMchId;
	}

	public void setPaymentMchId(String paymentMchId) {
		this.paymentMchId = paymentMchId;
	}

	/**
	 * Bracket-style output with unquoted values; inherited paging fields are not printed.
	 */
	@Override
	public String toString() {
		return "BillComparisonReqBO [billDate=" + billDate + ", paymentInsId=" + paymentInsId + ", paymentMchId="
				+ paymentMchId + "]";
	}


}
