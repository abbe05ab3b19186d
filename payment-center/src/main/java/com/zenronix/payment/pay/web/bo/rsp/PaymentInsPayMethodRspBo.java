/*
 * Returns a list of CodePayMethodStr entries for a payment institution, on top of whatever
 * BaseRspInfoBO holds.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.web.bo.CodePayMethodStr;

import java.util.List;

public class PaymentInsPayMethodRspBo extends BaseRspInfoBO {

	private static final long serialVersionUID = -1204402607284779827L;
	
	/**
	 * Null until set; the setter stores the given list reference, not a copy.
	 */
	private List<CodePayMethodStr> payMethodList;

	public List<CodePayMethodStr> getPayMethodList() {
		return payMethodList;
	}

	public void setPayMethodList(List<CodePayMethodStr> payMethodList) {
		this.payMethodList = payMethodList;
	}

	@Override
	public String toString() {
		// Output for each element relies on CodePayMethodStr's own toString.
		return "PaymentInsPayMethodRspBo{" +
				"payMethodList=" + payMethodList +
				'}';
	}
}
