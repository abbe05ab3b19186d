/*
 * Serializable request bean holding a merchant id and a pay method, both as strings, with plain
 * accessors and no validation.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

public class QueryCashierInfoPayParaAttrReqBo implements Serializable {
    private static final long serialVersionUID = 4813020254226867406L;

    /** 商户id */
    private String merchantId;
    /** 支付方式 关联pcodeinfo表*/
    private String payMethod;
	public String getMerchantId() {
		return merchantId;
	}
	public String getPayMethod() {
		return payMethod;
	}
	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}
	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}
	@Override
	public String toString() {
		// Appends Object's toString, so the output ends with the class name and identity hash
		// code.
		return "QueryCashierInfoPayParaAttrReqBo [merchantId=" + merchantId + ", payMethod=" + payMethod
				+ ", toString()=" + super.toString() + "]";
	}
    
    
}
