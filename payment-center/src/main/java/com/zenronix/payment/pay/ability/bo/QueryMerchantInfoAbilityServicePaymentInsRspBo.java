/*
 * Groups, under one paymentInsId, a list of QueryMerchantInfoAbilityServicePayMethodBo entries and
 * a list of QueryMerchantInfoAbilityServiceParaAttrBo entries. Both lists start null and are
 * stored as passed.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;
import java.util.List;

/**
 * Response object: the fields its users read and write.
 */
public class QueryMerchantInfoAbilityServicePaymentInsRspBo implements Serializable {

	private static final long serialVersionUID = 791484268472304310L;

	/**
	 * Each element carries its own paymentInsId. Nothing here checks that it equals the outer
	 * paymentInsId.
	 */
	private List<QueryMerchantInfoAbilityServicePayMethodBo> methodList;
	private List<QueryMerchantInfoAbilityServiceParaAttrBo> payParaList;
	private String paymentInsId;

	public List<QueryMerchantInfoAbilityServicePayMethodBo> getMethodList() {
		return methodList;
	}

	/**
	 * Keeps the caller's list reference without copying, so later changes to that list appear
	 * here.
	 */
	public void setMethodList(List<QueryMerchantInfoAbilityServicePayMethodBo> methodList) {
		this.methodList = methodList;
	}

	public List<QueryMerchantInfoAbilityServiceParaAttrBo> getPayParaList() {
		return payParaList;
	}

	public void setPayParaList(List<QueryMerchantInfoAbilityServiceParaAttrBo> payParaList) {
		this.payParaList = payParaList;
	}

	public String getPaymentInsId() {
		return paymentInsId;
	}

	public void setPaymentInsId(String paymentInsId) {
		this.paymentInsId = paymentInsId;
	}

	@Override
	public String toString() {
		// Prints both lists through their elements' toString methods. An unset list shows as null.
		return "QueryMerchantInfoAbilityServicePaymentInsRspBo{methodList=" + methodList + ", payParaList=" + payParaList + ", paymentInsId='" + paymentInsId + "'}";
	}
}
