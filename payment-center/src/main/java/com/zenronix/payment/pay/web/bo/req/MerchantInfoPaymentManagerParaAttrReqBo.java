/*
 * Holds one attr entry for a merchant's payment parameters: attrCode, attrValue, remark,
 * createTime, attrId and payParaId. Each sits behind plain accessors with no checks.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;
import java.util.Date;

/**
 * Request object: the fields its users read and write.
 */
public class MerchantInfoPaymentManagerParaAttrReqBo implements Serializable {

	private static final long serialVersionUID = 3163414800743354693L;

	private String attrCode;
	private String attrValue;
	/**
	 * createTime is a mutable java.util.Date, and both accessors pass the same instance, so
	 * changing the Date after setting or getting it changes what this object holds.
	 */
	private Date createTime;
	private String remark;
	private Long attrId;
	private Long payParaId;

	public String getAttrCode() {
		return attrCode;
	}

	public void setAttrCode(String attrCode) {
		this.attrCode = attrCode;
	}

	public String getAttrValue() {
		return attrValue;
	}

	public void setAttrValue(String attrValue) {
		this.attrValue = attrValue;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Long getAttrId() {
		return attrId;
	}

	public void setAttrId(Long attrId) {
		this.attrId = attrId;
	}

	public Long getPayParaId() {
		return payParaId;
	}

	public void setPayParaId(Long payParaId) {
		this.payParaId = payParaId;
	}

	@Override
	public String toString() {
		// createTime prints unquoted through Date.toString in the JVM default time zone, and
		// attrId and payParaId also print unquoted.
		return "MerchantInfoPaymentManagerParaAttrReqBo{attrCode='" + attrCode + "', attrValue='" + attrValue + "', createTime=" + createTime + ", remark='" + remark + "', attrId=" + attrId + ", payParaId=" + payParaId + "}";
	}
}
