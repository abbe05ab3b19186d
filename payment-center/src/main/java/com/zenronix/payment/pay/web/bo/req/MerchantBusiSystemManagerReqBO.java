/*
 * Holds a merchant's busi system list in two forms: the text busiSystemListStr and the list
 * busiSystemList of BusiSystemReqWayReqBO. It also holds operType, merchantId, operId and remark.
 * Nothing here converts one form into the other, so the two agree only if the caller keeps them in
 * step.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;
import java.util.List;

/**
 * Request object: the fields its users read and write.
 */
public class MerchantBusiSystemManagerReqBO implements Serializable {

	private static final long serialVersionUID = 4208917444681323204L;

	private String busiSystemListStr;
	private List<BusiSystemReqWayReqBO> busiSystemList;
	private String operType;
	private String merchantId;
	private String operId;
	private String remark;

	public String getBusiSystemListStr() {
		return busiSystemListStr;
	}

	public void setBusiSystemListStr(String busiSystemListStr) {
		this.busiSystemListStr = busiSystemListStr;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made through it show in this object.
	 */
	public List<BusiSystemReqWayReqBO> getBusiSystemList() {
		return busiSystemList;
	}

	public void setBusiSystemList(List<BusiSystemReqWayReqBO> busiSystemList) {
		this.busiSystemList = busiSystemList;
	}

	public String getOperType() {
		return operType;
	}

	public void setOperType(String operType) {
		this.operType = operType;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getOperId() {
		return operId;
	}

	public void setOperId(String operId) {
		this.operId = operId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public String toString() {
		// busiSystemList prints unquoted through the list's own toString, and shows null when
		// unset.
		return "MerchantBusiSystemManagerReqBO{busiSystemListStr='" + busiSystemListStr + "', busiSystemList=" + busiSystemList + ", operType='" + operType + "', merchantId='" + merchantId + "', operId='" + operId + "', remark='" + remark + "'}";
	}
}
