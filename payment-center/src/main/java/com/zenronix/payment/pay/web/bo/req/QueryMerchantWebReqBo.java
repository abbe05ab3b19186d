/*
 * Holds the filter criteria for a paged merchant lookup as plain String fields, with paging data
 * inherited from the ReqPage superclass. Each getter and setter pair stores and returns its value
 * untouched, with no validation, trimming or defaulting, so any null or blank checks belong to
 * whatever code reads the object. The date bounds come in start and end pairs for creation, update
 * and approval, each paired with an operator id, and toString renders every declared field for
 * logging.
 */
package com.zenronix.payment.pay.web.bo.req;

import com.ohaotian.plugin.base.bo.ReqPage;

/**
 * Extending ReqPage puts the paging parameters in the same object, so the fields declared here are
 * only the filters.
 */
public class QueryMerchantWebReqBo extends ReqPage{
    /**
     * Fixed serialization id; if instances are serialized, changing this value makes previously
     * serialized forms fail to read back.
     */
    private static final long serialVersionUID = 1013321654130921742L;
    /**商家标识**/
    private String merchantId;
    /**主商家标识**/
    private String mainMerchantId;
    /**商家名称**/
    private String merchantName;
    /**商家分类**/
    private String merchantType;
    /**商家状态**/
    private String flag;
    /**联系人电话**/
    private String contactTel;
    /**联系人邮箱**/
    private String contactEmail;
    /**开始日期：中心日期**/
    private String createTimeStart;
    /**结束日期：中心日期**/
    private String createTimeEnd;
    /**操作员标识**/
    private String createOperId;
    /**开始日期：中心日期**/
    private String updateTimeStart;
    /**结束日期：中心日期**/
    private String updateTimeEnd;
    /**操作员标识**/
    private String updateOperId;
    /**开始日期：中心日期**/
    private String approveTimeStart;
    /**结束日期：中心日期**/
    private String approveTimeEnd;
    /**操作员标识**/
    private String approveOperId;

    /**
     * Fields have no initializers, so every getter returns null for any filter the caller never
     * set.
     */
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

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    /**
     * The status filter is free text; no set of allowed values is checked here.
     */
    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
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

    /**
     * Date bounds are kept as Strings and never parsed here, so a malformed or reversed range
     * (start after end) passes through unchanged to whatever consumes it.
     */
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

    public String getCreateOperId() {
        return createOperId;
    }

    public void setCreateOperId(String createOperId) {
        this.createOperId = createOperId;
    }

    /**
     * The update and approval ranges follow the same unparsed start and end pattern as the
     * creation range, and each pair is independent of the others.
     */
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

    public String getUpdateOperId() {
        return updateOperId;
    }

    public void setUpdateOperId(String updateOperId) {
        this.updateOperId = updateOperId;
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

    public String getApproveOperId() {
        return approveOperId;
    }

    public void setApproveOperId(String approveOperId) {
        this.approveOperId = approveOperId;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes by plain concatenation, so a null field prints as
        // merchantId='null', which reads the same as the literal text null. There is no
        // super.toString() call, so the inherited paging values do not appear.
        return "QueryMerchantWebReqBo{" +
                "merchantId='" + merchantId + '\'' +
                ", mainMerchantId='" + mainMerchantId + '\'' +
                ", merchantName='" + merchantName + '\'' +
                ", merchantType='" + merchantType + '\'' +
                ", flag='" + flag + '\'' +
                ", contactTel='" + contactTel + '\'' +
                ", contactEmail='" + contactEmail + '\'' +
                ", createTimeStart='" + createTimeStart + '\'' +
                ", createTimeEnd='" + createTimeEnd + '\'' +
                ", createOperId='" + createOperId + '\'' +
                ", updateTimeStart='" + updateTimeStart + '\'' +
                ", updateTimeEnd='" + updateTimeEnd + '\'' +
                ", updateOperId='" + updateOperId + '\'' +
                ", approveTimeStart='" + approveTimeStart + '\'' +
                ", approveTimeEnd='" + approveTimeEnd + '\'' +
                ", approveOperId='" + approveOperId + '\'' +
                '}';
    }
}
