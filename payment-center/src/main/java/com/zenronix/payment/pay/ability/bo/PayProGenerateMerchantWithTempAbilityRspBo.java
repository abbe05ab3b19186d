/*
 * Returns a merchant id, a merchant name and a second id named tempMerchantId on top of the
 * PayProBaseRspBo result fields. The two ids are independent boxed Longs, and nothing here ties
 * one to the other.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

/**
 * Response object: the fields its users read and write and the result fields of PayProBaseRspBo.
 */
public class PayProGenerateMerchantWithTempAbilityRspBo extends PayProBaseRspBo {

	private static final long serialVersionUID = -4414538078942310794L;

	private Long merchantId;
	private String merchantName;
	private Long tempMerchantId;

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public Long getTempMerchantId() {
		return tempMerchantId;
	}

	public void setTempMerchantId(Long tempMerchantId) {
		this.tempMerchantId = tempMerchantId;
	}

	@Override
	public String toString() {
		// Ids print unquoted and the name quoted; with only merchantId set, the output reads
		// merchantId=7, merchantName='null', tempMerchantId=null.
		return "PayProGenerateMerchantWithTempAbilityRspBo{merchantId=" + merchantId + ", merchantName='" + merchantName + "', tempMerchantId=" + tempMerchantId + "}, super=" + super.toString();
	}
}
