/*
 * Query response that extends BaseRspInfoBO with a collection of BusiPaymentMerchantInfoBusiBO
 * results.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import java.util.Collection;

public class BusiPaymentMerchantQueryBusiRspBO extends BaseRspInfoBO {

	private static final long serialVersionUID = 756766873127771386L;

	/**
	 * The setter stores the given reference as is. If a Set is supplied, entries equal by
	 * paymentInsId and paymentMchId keep only one instance.
	 */
	private Collection<BusiPaymentMerchantInfoBusiBO> merchantInfoList;

	@Override
	public String toString() {
		// Prints each element through its own toString, then appends the base class output.
		return "BusiPaymentMerchantQueryBusiRspBO{" +
				"merchantInfoList=" + merchantInfoList +
				"} " + super.toString();
	}

	public Collection<BusiPaymentMerchantInfoBusiBO> getMerchantInfoList() {
		return merchantInfoList;
	}

	public void setMerchantInfoList(Collection<BusiPaymentMerchantInfoBusiBO> merchantInfoList) {
		this.merchantInfoList = merchantInfoList;
	}
}
