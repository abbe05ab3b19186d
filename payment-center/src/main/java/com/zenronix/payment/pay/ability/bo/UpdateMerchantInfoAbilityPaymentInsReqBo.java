/*
 * Serializable carrier for one payment institution within a merchant update. It holds the
 * institution id plus two nested lists: rule payment parameter attribute entries and payment
 * method entries. Instances sit inside the top-level merchant update request's institution list,
 * which makes this the second level of that nested request. It has no logic beyond field access
 * and a toString that appends both lists.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;
import java.util.List;

public class UpdateMerchantInfoAbilityPaymentInsReqBo implements Serializable {
	
	private static final long serialVersionUID = -1323410264563128680L;
	/**
	 * 支付机构id
	 */
	private String paymentInsId;
	
	/**
	 * Both lists are assigned by reference in their setters with no null check. Callers should
	 * expect null when a list was never set, and edits to the original list show through here.
	 */
	private List<UpdateMerchantInfoAbilityPayParaAttrReqBo> rulePayParaList;
	
	private List<UpdateMerchantInfoAbilityPayMethodReqBo> payMethodList;
	
	
	public String getPaymentInsId() {
		return paymentInsId;
	}

	public void setPaymentInsId(String paymentInsId) {
		this.paymentInsId = paymentInsId;
	}

	public List<UpdateMerchantInfoAbilityPayParaAttrReqBo> getRulePayParaList() {
		return rulePayParaList;
	}

	public void setRulePayParaList(List<UpdateMerchantInfoAbilityPayParaAttrReqBo> rulePayParaList) {
		this.rulePayParaList = rulePayParaList;
	}

	public List<UpdateMerchantInfoAbilityPayMethodReqBo> getPayMethodList() {
		return payMethodList;
	}

	public void setPayMethodList(List<UpdateMerchantInfoAbilityPayMethodReqBo> payMethodList) {
		this.payMethodList = payMethodList;
	}

	@Override
	public String toString() {
		return "UpdateMerchantInfoAbilityPaymentInsReqBo{" +
				"paymentInsId='" + paymentInsId + '\'' +
				", rulePayParaList=" + rulePayParaList +
				", payMethodList=" + payMethodList +
				'}';
	}
}
