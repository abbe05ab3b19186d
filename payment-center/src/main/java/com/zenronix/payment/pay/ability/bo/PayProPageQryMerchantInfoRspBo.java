package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;
import com.zenronix.payment.pay.common.base.bo.PayFrontPageRspBo;

/**
 * Response object: the fields its users read and write and the result fields of PayProBaseRspBo.
 */
public class PayProPageQryMerchantInfoRspBo extends PayProBaseRspBo {

	private static final long serialVersionUID = -4373196848055300744L;

	private PayFrontPageRspBo<PayProMerchantInfoDataBo> data;

	public PayFrontPageRspBo<PayProMerchantInfoDataBo> getData() {
		return data;
	}

	public void setData(PayFrontPageRspBo<PayProMerchantInfoDataBo> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "PayProPageQryMerchantInfoRspBo{data=" + data + "}, super=" + super.toString();
	}
}
