/*
 * Paged merchant-approval query: ReqPage supplies paging, and this class adds a set of status
 * flags, create, update and approve time ranges held as text, and merchant and contact filters.
 * Every field is nullable, and the bean neither validates nor normalises any of them. Callers fill
 * only the fields they filter on. toString renders all of them followed by the parent's text.
 */
package com.zenronix.payment.pay.web.bo.req;

import com.ohaotian.plugin.base.bo.ReqPage;
import java.util.Set;

/**
 * Request object (paged): the fields its users read and write.
 */
public class QueryMerchantApproveWebReqBo extends ReqPage {

	private static final long serialVersionUID = 329135025108347360L;

	/**
	 * The setter and getter pass the same Set reference in and out with no copy, so later changes
	 * the caller makes to the set show through this object. A single flag field also exists, and
	 * the class does not relate the two.
	 */
	private Set<String> flagSet;
	private String createTimeStart;
	private String createTimeEnd;
	private String updateTimeStart;
	private String updateTimeEnd;
	/**
	 * Each time range is a pair of start/end strings; no parsing or ordering check is done here.
	 */
	private String approveTimeStart;
	private String approveTimeEnd;
	private String merchantId;
	private String mainMerchantId;
	private String merchantType;
	private String flag;
	private String merchantName;
	private String contactTel;
	private String contactEmail;

	public Set<String> getFlagSet() {
		return flagSet;
	}

	/**
	 * Stores the given reference directly and accepts null.
	 */
	public void setFlagSet(Set<String> flagSet) {
		this.flagSet = flagSet;
	}

	public String getCreateTimeStart() {
		return createTimeStart;
	}

	public void setCreateTimeStart(String createTimeStart) {
		this.createTimeStart = createTimeStart;
	}

	public String getCreateTimeEnd() {
		return createTimeEnd;
	}

	public void setCreateTimeEnd(String createTimeEnd) {
		this.createTimeEnd = createTimeEnd;
	}

	public String getUpdateTimeStart() {
		return updateTimeStart;
	}

	public void setUpdateTimeStart(String updateTimeStart) {
		this.updateTimeStart = updateTimeStart;
	}

	public String getUpdateTimeEnd() {
		return updateTimeEnd;
	}

	public void setUpdateTimeEnd(String updateTimeEnd) {
		this.updateTimeEnd = updateTimeEnd;
	}

	public String getApproveTimeStart() {
		return approveTimeStart;
	}

	public void setApproveTimeStart(String approveTimeStart) {
		this.approveTimeStart = approveTimeStart;
	}

	public String getApproveTimeEnd() {
		return approveTimeEnd;
	}

	public void setApproveTimeEnd(String approveTimeEnd) {
		this.approveTimeEnd = approveTimeEnd;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getMainMerchantId() {
		return mainMerchantId;
	}

	public void setMainMerchantId(String mainMerchantId) {
		this.mainMerchantId = mainMerchantId;
	}

	public String getMerchantType() {
		return merchantType;
	}

	public void setMerchantType(String merchantType) {
		this.merchantType = merchantType;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public String getContactTel() {
		return contactTel;
	}

	public void setContactTel(String contactTel) {
		this.contactTel = contactTel;
	}

	public String getContactEmail() {
		return contactEmail;
	}

	public void setContactEmail(String contactEmail) {
		this.contactEmail = contactEmail;
	}

	@Override
	public String toString() {
		// flagSet is printed by the Set's own toString without quotes, so a set holding "1" and
		// "2" appears as flagSet=[1, 2] in the set's iteration order, while every String field is
		// quoted.
		return "QueryMerchantApproveWebReqBo{flagSet=" + flagSet + ", createTimeStart='" + createTimeStart + "', createTimeEnd='" + createTimeEnd + "', updateTimeStart='" + updateTimeStart + "', updateTimeEnd='" + updateTimeEnd + "', approveTimeStart='" + approveTimeStart + "', approveTimeEnd='" + approveTimeEnd + "', merchantId='" + merchantId + "', mainMerchantId='" + mainMerchantId + "', merchantType='" + merchantType + "', flag='" + flag + "', merchantName='" + merchantName + "', contactTel='" + contactTel + "', contactEmail='" + contactEmail + "'}, super=" + super.toString();
	}
}
