/*
 * Holds a store record as eight properties with the same names and types as
 * InfoStoreCreateWebRspBo, plus the result fields inherited from BaseRspInfoBO. The two classes
 * share no code, so a change to one must be repeated in the other if they are to stay alike.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import java.util.Date;

/**
 * Response object: the fields its users read and write and the result fields of BaseRspInfoBO.
 */
public class InfoStoreUpdateWebRspBo extends BaseRspInfoBO {

	private static final long serialVersionUID = -2579151282221005922L;

	private String storeId;
	private String merchantId;
	private String storeName;
	private String createOperId;
	/**
	 * Both Date fields start null and hold whatever reference the setter receives.
	 */
	private Date createTime;
	private String updateOperId;
	private Date updateTime;
	/**
	 * remark is a free String; no length limit is enforced here.
	 */
	private String remark;

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getCreateOperId() {
		return createOperId;
	}

	public void setCreateOperId(String createOperId) {
		this.createOperId = createOperId;
	}

	/**
	 * Returns the stored Date object, not a copy.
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

	@Override
	public String toString() {
		// Uses the same layout as InfoStoreCreateWebRspBo's toString except for the class name
		// prefix.
		return "InfoStoreUpdateWebRspBo{storeId='" + storeId + "', merchantId='" + merchantId + "', storeName='" + storeName + "', createOperId='" + createOperId + "', createTime=" + createTime + ", updateOperId='" + updateOperId + "', updateTime=" + updateTime + ", remark='" + remark + "'}, super=" + super.toString();
	}
}
