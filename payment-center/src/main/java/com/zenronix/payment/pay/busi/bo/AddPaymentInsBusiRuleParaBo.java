/*
 * Describes one configuration rule parameter of a payment institution, used as an element of
 * AddPaymentInsBusiReqBo's paraList. It holds a code, name, description, store type, creator id
 * and remark, all as strings. There are no defaults or checks, so every field is null until its
 * setter is called.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

/**
 * 机构下建规则Bo对象
 */
public class AddPaymentInsBusiRuleParaBo implements Serializable {

	
	/**
	 * 序列化id
	 */
	private static final long serialVersionUID = 6403334683973190541L;

	/**
	 * 参数值编码
	 */
	private String parameterCode;
	/**
	 * 参数值名称
	 */
	private String parameterName;
	/**
	 * 参数描述
	 */
	private String parameterMemo;
	/**
	 * 参数类型
	 */
	private String storeType;
	/**
	 * 创建人id
	 */
	private String createOperId;
	/**
	 * 跳转路径
	 */
	private String remark;

	/**
	 * Getters return fields as stored. No trimming or normalising is applied, so a code set with
	 * surrounding spaces is returned with those spaces.
	 */
	public String getParameterCode() {
		return parameterCode;
	}

	public String getParameterName() {
		return parameterName;
	}

	public String getParameterMemo() {
		return parameterMemo;
	}

	public String getStoreType() {
		return storeType;
	}

	public String getCreateOperId() {
		return createOperId;
	}

	public String getRemark() {
		return remark;
	}

	public void setParameterCode(String parameterCode) {
		this.parameterCode = parameterCode;
	}

	public void setParameterName(String parameterName) {
		this.parameterName = parameterName;
	}

	public void setParameterMemo(String parameterMemo) {
		this.parameterMemo = parameterMemo;
	}

	public void setStoreType(String storeType) {
		this.storeType = storeType;
	}

	public void setCreateOperId(String createOperId) {
		this.createOperId = createOperId;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Each value is wrapped in single quotes, so a null field prints as 'null' and an empty string
	 * prints as ''. This lets the two cases be told apart in logs.
	 */
	@Override
	public String toString() {
		return "AddPaymentInsBusiRuleParaBo{" +
				"parameterCode='" + parameterCode + '\'' +
				", parameterName='" + parameterName + '\'' +
				", parameterMemo='" + parameterMemo + '\'' +
				", storeType='" + storeType + '\'' +
				", createOperId='" + createOperId + '\'' +
				", remark='" + remark + '\'' +
				'}';
	}
}
