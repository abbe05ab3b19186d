package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;
import com.zenronix.payment.pay.common.base.bo.PayFrontPageRspBo;

/**
 * PayProPageQryMerchantInfoRspBo.
 */
public class PayProPageQryMerchantInfoRspBo extends PayProBaseRspBo {

	private static final long serialVersionUID = -1471729405569600727L;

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
