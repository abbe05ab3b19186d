/*
 * Holds one merchant record as plain mutable state: names and a flag, contact details, two URL
 * strings, a parent merchant id with a type code, and audit columns for creation, change, approval
 * and rejection. Every member is a private field behind a getter and setter that do no checks.
 * Nulls and any values pass through unchanged, and callers may fill the fields in any order. There
 * is no equals or hashCode, so two instances holding the same values compare unequal and act as
 * distinct keys in hash-based collections.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

public class MerChantInfoPo implements Serializable{
    /**
     * Fixed so that serialized instances stay readable after compatible changes such as added
     * fields; changing the value makes earlier serialized forms fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 6133694220201592469L;

    //商户ID
    private Long merchantId;
    //商户名称
    private String merchantName;
    //商户简称
    private String merchantNameAbb;
    //商户标识
    private String flag;

    //联系人电话
    private String contactTel;
    //联系人邮箱
    private String contactEmail;
    private String mcLogoPicUrl;

    private String authorizeUrl;

    //创建人
    private String createOperId;
    //创建时间
    private Date createTime;
    //修改人
    private String updateOperId;
    //修改时间
    private Date updateTime;
    //remark
    private String remark;


    //驳回原因
    private String rejectReason;

    /**
     * The merchantNameValidate field is declared just below these accessors, which Java allows. It
     * is the only field that toString leaves out, so it never shows in printed or logged output.
     */
    public String getMerchantNameValidate() {
        return merchantNameValidate;
    }

    public void setMerchantNameValidate(String merchantNameValidate) {
        this.merchantNameValidate = merchantNameValidate;
    }

    private String merchantNameValidate;

    /**
     * A null parent id is stored as is; nothing in this class links mainMerchantId to merchantId
     * or checks that they differ.
     */
    public Long getMainMerchantId() {
        return mainMerchantId;
    }

    public void setMainMerchantId(Long mainMerchantId) {
        this.mainMerchantId = mainMerchantId;
    }

    /**
     * Integer rather than int, so the type can stay null when unset; unboxing a null into an int
     * would throw NullPointerException.
     */
    public Integer getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(Integer merchantType) {
        this.merchantType = merchantType;
    }

    //主商户ID
    private Long mainMerchantId;
    //商户类型
    private Integer  merchantType;

    //审批操作人
    private String approveOperId;
    //审批操作时间
    private Date approveTime;

    public String getMcLogoPicUrl() {
        return mcLogoPicUrl;
    }

    public void setMcLogoPicUrl(String mcLogoPicUrl) {
        this.mcLogoPicUrl = mcLogoPicUrl;
    }

    public String getAuthorizeUrl() {
        return authorizeUrl;
    }

    public void setAuthorizeUrl(String authorizeUrl) {
        this.authorizeUrl = authorizeUrl;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantNameAbb() {
        return merchantNameAbb;
    }

    public void setMerchantNameAbb(String merchantNameAbb) {
        this.merchantNameAbb = merchantNameAbb;
    }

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

    public String getCreateOperId() {
        return createOperId;
    }

    public void setCreateOperId(String createOperId) {
        this.createOperId = createOperId;
    }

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
        // Builds one line by concatenation, and a null field prints as the text null. String
        // fields are wrapped in single quotes and numbers and dates are not, e.g. merchantId=7,
        // merchantName='A'. Dates print through Date.toString, which uses the default time zone.
        return "MerChantInfoPo{" +
                "merchantId=" + merchantId +
                ", merchantName='" + merchantName + '\'' +
                ", merchantNameAbb='" + merchantNameAbb + '\'' +
                ", flag='" + flag + '\'' +
                ", contactTel='" + contactTel + '\'' +
                ", contactEmail='" + contactEmail + '\'' +
                ", mcLogoPicUrl='" + mcLogoPicUrl + '\'' +
                ", authorizeUrl='" + authorizeUrl + '\'' +
                ", createOperId='" + createOperId + '\'' +
                ", createTime=" + createTime +
                ", updateOperId='" + updateOperId + '\'' +
                ", updateTime=" + updateTime +
                ", remark='" + remark + '\'' +
                ", mainMerchantId=" + mainMerchantId +
                ", merchantType=" + merchantType +
                ", approveOperId='" + approveOperId + '\'' +
                ", approveTime=" + approveTime +
                ", rejectReason='" + rejectReason + '\'' +
                '}';
    }

    public String getApproveOperId() {
        return approveOperId;
    }

    public void setApproveOperId(String approveOperId) {
        this.approveOperId = approveOperId;
    }

    public Date getApproveTime() {
        return approveTime;
    }

    public void setApproveTime(Date approveTime) {
        this.approveTime = approveTime;
    }

    /**
     * The reject reason is only stored here; nothing in this class ties it to flag or the approval
     * fields or clears it when they change.
     */
    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }
}
