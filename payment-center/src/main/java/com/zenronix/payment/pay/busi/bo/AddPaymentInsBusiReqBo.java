/*
 * Carries the input for adding a payment institution: its name, description, creator id, a remark
 * and a list of rule parameter objects of type AddPaymentInsBusiRuleParaBo. It only stores and
 * prints values and does no checking, so null or empty fields pass through exactly as set.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;
import java.util.List;

public class AddPaymentInsBusiReqBo implements Serializable {

	/**
	 * 序列化id
	 */
	private static final long serialVersionUID = 7241780105663762863L;

	/**
	 * 机构名称
	 */
	private String paymentInsName;
	/**
	 * 机构描述
	 */
	private String paymentInsMemo;
	/**
	 * 创建人id
	 */
	private String createOperId;
	/**
	 * 条件描述
	 */
	private String remark;
	
	/**
	 * 机构配置规则列表
	 */
	private List<AddPaymentInsBusiRuleParaBo> paraList;
	
	public String getPaymentInsName() {
		return paymentInsName;
	}
	public String getPaymentInsMemo() {
		return paymentInsMemo;
	}
	public String getCreateOperId() {
		return createOperId;
	}
	public String getRemark() {
		return remark;
	}
	public void setPaymentInsName(String paymentInsName) {
		this.paymentInsName = paymentInsName;
	}
	public void setPaymentInsMemo(String paymentInsMemo) {
		this.paymentInsMemo = paymentInsMemo;
	}
	public void setCreateOperId(String createOperId) {
		this.createOperId = createOperId;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Returns the stored list reference itself, not a copy, so changes the caller makes to it show
	 * up here; it is null until setParaList is called.
	 */
	public List<AddPaymentInsBusiRuleParaBo> getParaList() {
		return paraList;
	}

	public void setParaList(List<AddPaymentInsBusiRuleParaBo> paraList) {
		this.paraList = paraList;
	}

	/**
	 * paraList is printed through the list's own toString, which calls
	 * AddPaymentInsBusiRuleParaBo.toString for each element.
	 */
	@Override
	public String toString() {
		return "AddPaymentInsBusiReqBo [paymentInsName=" + paymentInsName + ", paymentInsMemo=" + paymentInsMemo
				+ ", createOperId=" + createOperId + ", remark=" + remark + ", paraList=" + paraList + "]";
	}

}
