/*
 * Holds the fields for creating a bill compare parameter: an attrCode, attrName and attrValue
 * triple plus remark, operId and attrId. Each sits behind a plain getter and setter with no
 * checks.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

/**
 * Request object: the fields its users read and write.
 */
public class BillCompareParaCreateReqBO implements Serializable {

	/**
	 * Serialization version id; keep it fixed so stored instances still deserialize.
	 */
	private static final long serialVersionUID = 631541710717763476L;

	private String attrCode;
	private String attrName;
	private String attrValue;
	private String remark;
	private String operId;
	/**
	 * attrId is the only non-String field, a nullable Long.
	 */
	private Long attrId;

	public String getAttrCode() {
		return attrCode;
	}

	public void setAttrCode(String attrCode) {
		this.attrCode = attrCode;
	}

	public String getAttrName() {
		return attrName;
	}

	public void setAttrName(String attrName) {
		this.attrName = attrName;
	}

	public String getAttrValue() {
		return attrValue;
	}

	public void setAttrValue(String attrValue) {
		this.attrValue = attrValue;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getOperId() {
		return operId;
	}

	public void setOperId(String operId) {
		this.operId = operId;
	}

	public Long getAttrId() {
		return attrId;
	}

	public void setAttrId(Long attrId) {
		this.attrId = attrId;
	}

	@Override
	public String toString() {
		// attrId prints unquoted, while every String field prints quoted, showing 'null' when
		// unset.
		return "BillCompareParaCreateReqBO{attrCode='" + attrCode + "', attrName='" + attrName + "', attrValue='" + attrValue + "', remark='" + remark + "', operId='" + operId + "', attrId=" + attrId + "}";
	}
}
