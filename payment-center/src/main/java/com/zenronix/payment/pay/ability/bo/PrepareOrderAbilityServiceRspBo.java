/*
 * Adds merchantId, outOrderId and remark to the result fields inherited from BaseRspInfoBO. The
 * three fields start null and are plain get/set.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * Response object: the fields its users read and write and the result fields of BaseRspInfoBO.
 */
public class PrepareOrderAbilityServiceRspBo extends BaseRspInfoBO {

	private static final long serialVersionUID = -1873434093854950333L;

	private String merchantId;
	private String outOrderId;
	private String remark;

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getOutOrderId() {
		return outOrderId;
	}

	public void setOutOrderId(String outOrderId) {
		this.outOrderId = outOrderId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public String toString() {
		// Builds the text from the three fields declared here only. It does not append
		// super.toString(), so the BaseRspInfoBO fields are left out of this output.
		return "PrepareOrderAbilityServiceRspBo{merchantId='" + merchantId + "', outOrderId='" + outOrderId + "', remark='" + remark + "'}";
	}
}
