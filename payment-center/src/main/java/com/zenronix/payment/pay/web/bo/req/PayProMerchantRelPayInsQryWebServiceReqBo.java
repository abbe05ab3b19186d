/*
 * Carries the filters for a merchant's payment-instrument query, namely merchant, payment
 * instrument and pay method, on top of the paging fields inherited from PayProPageReqBo.
 */
package com.zenronix.payment.pay.web.bo.req;

import com.zenronix.payment.pay.common.base.bo.PayProPageReqBo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper set to true, equals and hashCode also compare the inherited paging fields, so the
 * same filters on different pages are not equal.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PayProMerchantRelPayInsQryWebServiceReqBo extends PayProPageReqBo {

	private static final long serialVersionUID = -5787894136761872215L;
	
	/**
	 * 商户号
	 */
	private String merchantId;
	/**
	 * 收款方式(如线上 支付宝)
	 */
	private String paymentInsId;
	/**
	 * 支付方式(如支付宝)
	 */
	private String payMethod;

}
