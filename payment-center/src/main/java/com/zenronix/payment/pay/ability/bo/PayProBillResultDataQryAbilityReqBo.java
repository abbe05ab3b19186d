/*
 * Adds a bill type and a start and end value to the paging fields inherited from PayReqPageBo, and
 * toString appends the parent's output after ", super=".
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.common.base.bo.PayReqPageBo;

/**
 * Request object (paged): the fields its users read and write.
 */
public class PayProBillResultDataQryAbilityReqBo extends PayReqPageBo {

	private static final long serialVersionUID = -1900032082423661457L;

	private String billType;
	/**
	 * Both bounds are boxed Longs stored as given, with no range check here, so either may be null
	 * and start may exceed end unless the caller prevents it.
	 */
	private Long startDate;
	private Long endDate;

	public String getBillType() {
		return billType;
	}

	public void setBillType(String billType) {
		this.billType = billType;
	}

	public Long getStartDate() {
		return startDate;
	}

	public void setStartDate(Long startDate) {
		this.startDate = startDate;
	}

	public Long getEndDate() {
		return endDate;
	}

	public void setEndDate(Long endDate) {
		this.endDate = endDate;
	}

	@Override
	public String toString() {
		return "PayProBillResultDataQryAbilityReqBo{billType='" + billType + "', startDate=" + startDate + ", endDate=" + endDate + "}, super=" + super.toString();
	}
}
