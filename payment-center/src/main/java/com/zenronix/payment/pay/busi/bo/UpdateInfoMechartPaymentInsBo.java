/*
 * Update payload for one payment institution: id, name and memo strings, plus two lists, one of
 * rule parameters and one of payment methods, each null until set.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;
import java.util.List;

public class UpdateInfoMechartPaymentInsBo implements Serializable{

	private static final long serialVersionUID = 2559861207140485934L;
	private String paymentInsId;
	private String paymentInsName;
	private String paymentInsMemo;
	/**
	 * Both lists are stored and returned as the same reference the caller passed, so edits made to
	 * a list after setting it show through.
	 */
	private List<UpdateInfoMechartPayParaAttrBo> rulePayParaList;// 规则参数
	private List<UpdateInfoMechartPayMethodBo> payMethodList; // 支付方式
	public String getPaymentInsId() {
		return paymentInsId;
	}
	public void setPaymentInsId(String paymentInsId) {
		this.paymentInsId = paymentInsId;
	}
	public String getPaymentInsName() {
		return paymentInsName;
	}
	public void setPaymentInsName(String paymentInsName) {
		this.paymentInsName = paymentInsName;
	}
	public String getPaymentInsMemo() {
		return paymentInsMemo;
	}
	public void setPaymentInsMemo(String paymentInsMemo) {
		this.paymentInsMemo = paymentInsMemo;
	}
	public List<UpdateInfoMechartPayParaAttrBo> getRulePayParaList() {
		return rulePayParaList;
	}
	public void setRulePayParaList(List<UpdateInfoMechartPayParaAttrBo> rulePayParaList) {
		this.rulePayParaList = rulePayParaList;
	}
	public List<UpdateInfoMechartPayMethodBo> getPayMethodList() {
		return payMethodList;
	}
	public void setPayMethodList(List<UpdateInfoMechartPayMethodBo> payMethodList) {
		this.payMethodList = payMethodList;
	}
	@Override
	public String toString() {
		// Printed under the label AddInfoMechartPaymentInsBo, with the lists expanded through
		// their elements' toString and no parent text added.
		return "AddInfoMechartPaymentInsBo [paymentInsId=" + paymentInsId + ", paymentInsName=" + paymentInsName
				+ ", paymentInsMemo=" + paymentInsMemo + ", rulePayParaList=" + rulePayParaList + ", payMethodList="
				+ payMethodList + "]";
	}
}
