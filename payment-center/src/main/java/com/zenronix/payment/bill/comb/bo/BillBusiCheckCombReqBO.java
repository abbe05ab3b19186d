/*
 * Serializable request object that carries only a bill date, stored as a Long, for a business bill
 * check call; toString prints that single field.
 */
package com.zenronix.payment.bill.comb.bo;

import java.io.Serializable;

public class BillBusiCheckCombReqBO  implements Serializable  {
    
    private static final long serialVersionUID = -245883836549905314L;

	/**
	 * 账单日期
	 */
	private Long billDate;

	@Override
	public String toString() {
		return "BillBusiCheckCombReqBO{" +
				"billDate=" + billDate +
				'}';
	}

	public Long getBillDate() {
		return billDate;
	}

	public void setBillDate(Long billDate) {
		this.billDate = billDate;
	}

}
