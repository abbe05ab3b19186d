/*
 * Returns one parameter record as nine String properties on top of the result fields it inherits
 * from BaseRspInfoBO; each accessor only reads or writes its own field. No value is parsed or
 * checked here, so times and ids keep the text form the caller set.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * Response object: the fields its users read and write and the result fields of BaseRspInfoBO.
 */
public class BillCompareParaQueryRspBO extends BaseRspInfoBO {

	/**
	 * Identifies this class's serialized form; keep it unchanged.
	 */
	private static final long serialVersionUID = -2761666889474243099L;

	private String attrId;
	/**
	 * createTime and updateTime are Strings, not Date, so their format is whatever the code
	 * filling them chose.
	 */
	private String createTime;
	private String updateTime;
	private String attrCode;
	private String attrName;
	/**
	 * attrValue is stored as given; nothing here ties it to attrCode or attrName.
	 */
	private String attrValue;
	private String createOperId;
	private String updateOperId;
	private String remark;

	public String getAttrId() {
		return attrId;
	}

	public void setAttrId(String attrId) {
		this.attrId = attrId;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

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

	public String getCreateOperId() {
		return createOperId;
	}

	public void setCreateOperId(String createOperId) {
		this.createOperId = createOperId;
	}

	public String getUpdateOperId() {
		return updateOperId;
	}

	public void setUpdateOperId(String updateOperId) {
		this.updateOperId = updateOperId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public String toString() {
		// Prints this class's nine fields first, then adds ', super=' followed by BaseRspInfoBO's
		// toString.
		return "BillCompareParaQueryRspBO{attrId='" + attrId + "', createTime='" + createTime + "', updateTime='" + updateTime + "', attrCode='" + attrCode + "', attrName='" + attrName + "', attrValue='" + attrValue + "', createOperId='" + createOperId + "', updateOperId='" + updateOperId + "', remark='" + remark + "'}, super=" + super.toString();
	}
}
