/*
 * Describes one attribute of a merchant payment parameter as mutable bean fields set and read
 * through paired accessors, with no validation or defaults. The attr fields (attrId, attrCode,
 * attrName, attrValue) and the parameter fields (parameterCode, parameterName, parameterValue) are
 * stored independently, as are storeType and its display name storeTypeName. Nothing ties one
 * group to the other. toString lists every field in declaration order.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import java.io.Serializable;
import java.util.Date;

/**
 * Response object: the fields its users read and write.
 */
public class QueryInfoMechartParaAttrRspBo implements Serializable {

	private static final long serialVersionUID = -623048169630678628L;

	private String storeType;
	private String attrName;
	private String fileName;
	private String attrId;
	private String payParaId;
	private String storeTypeName;
	private String attrCode;
	private String attrValue;
	private String createOperId;
	/**
	 * createTime and updateTime are Dates here, whereas the other objects alongside this class
	 * keep createTime as a String, so moving a value between them needs explicit formatting or
	 * parsing.
	 */
	private Date createTime;
	private String updateOperId;
	private Date updateTime;
	private String remark;
	private String parameterCode;
	private String parameterName;
	private String parameterValue;
	/**
	 * noNeedInput is a String, not a boolean, so it holds whatever text the setter receives and
	 * nothing here interprets it.
	 */
	private String noNeedInput;

	public String getStoreType() {
		return storeType;
	}

	public void setStoreType(String storeType) {
		this.storeType = storeType;
	}

	public String getAttrName() {
		return attrName;
	}

	public void setAttrName(String attrName) {
		this.attrName = attrName;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getAttrId() {
		return attrId;
	}

	public void setAttrId(String attrId) {
		this.attrId = attrId;
	}

	public String getPayParaId() {
		return payParaId;
	}

	public void setPayParaId(String payParaId) {
		this.payParaId = payParaId;
	}

	public String getStoreTypeName() {
		return storeTypeName;
	}

	public void setStoreTypeName(String storeTypeName) {
		this.storeTypeName = storeTypeName;
	}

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

	public String getCreateOperId() {
		return createOperId;
	}

	public void setCreateOperId(String createOperId) {
		this.createOperId = createOperId;
	}

	/**
	 * Returns the same mutable Date object that was set, so a caller modifying it also changes
	 * this instance's createTime.
	 */
	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public String getUpdateOperId() {
		return updateOperId;
	}

	public void setUpdateOperId(String updateOperId) {
		this.updateOperId = updateOperId;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getParameterCode() {
		return parameterCode;
	}

	public void setParameterCode(String parameterCode) {
		this.parameterCode = parameterCode;
	}

	public String getParameterName() {
		return parameterName;
	}

	public void setParameterName(String parameterName) {
		this.parameterName = parameterName;
	}

	public String getParameterValue() {
		return parameterValue;
	}

	public void setParameterValue(String parameterValue) {
		this.parameterValue = parameterValue;
	}

	public String getNoNeedInput() {
		return noNeedInput;
	}

	public void setNoNeedInput(String noNeedInput) {
		this.noNeedInput = noNeedInput;
	}

	/**
	 * Dates appear unquoted via Date.toString and Strings in single quotes; a null of either kind
	 * prints as null.
	 */
	@Override
	public String toString() {
		return "QueryInfoMechartParaAttrRspBo{storeType='" + storeType + "', attrName='" + attrName + "', fileName='" + fileName + "', attrId='" + attrId + "', payParaId='" + payParaId + "', storeTypeName='" + storeTypeName + "', attrCode='" + attrCode + "', attrValue='" + attrValue + "', createOperId='" + createOperId + "', createTime=" + createTime + ", updateOperId='" + updateOperId + "', updateTime=" + updateTime + ", remark='" + remark + "', parameterCode='" + parameterCode + "', parameterName='" + parameterName + "', parameterValue='" + parameterValue + "', noNeedInput='" + noNeedInput + "'}";
	}
}
