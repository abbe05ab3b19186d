/*
 * Response bean returning one merchant looked up by id. It holds the merchant's names, contact
 * details, image and authorize URLs, the operators and times for creation, update and approval, a
 * rejection reason and a link to a main merchant. Lombok is not used here, so each of the eighteen
 * fields has a hand-written getter and setter, and toString prints them followed by the inherited
 * PayProBaseRspBo fields. Values are stored exactly as set, with no validation.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

import java.util.Date;

public class PayProMerchantBusiQryByIdBusiRspBo extends PayProBaseRspBo{

    /**
     * A negative serialVersionUID is valid; only equality with the value stored in the stream
     * matters.
     */
    private static final long serialVersionUID = -1570204015110402427L;

    private Long merchantId;
    private String merchantName;
    private String merchantNameAbb;
    /**
     * flag is an uninterpreted String, and this class does not define its allowed values.
     */
    private String flag;
    private String contactTel;
    private String contactEmail;
    private String mcLogoPicUrl;
    /**
     * mcLogoPicUrl and authorizeUrl are kept as plain Strings, and no URL format is checked.
     */
    private String authorizeUrl;
    /**
     * Operator ids are Strings while merchantId and mainMerchantId are Long, so the two kinds of
     * id are not interchangeable when copying between beans.
     */
    private String createOperId;
    private Date createTime;
    private String updateOperId;
    private Date updateTime;
    private String remark;
    /**
     * mainMerchantId is just another Long id. Nothing here ties it to merchantId or stops it from
     * equalling merchantId.
     */
    private Long mainMerchantId;
    /**
     * merchantType is a boxed Integer, so it is null when unset rather than 0.
     */
    private Integer merchantType;
    /**
     * approveOperId, approveTime and rejectReason are set independently, and no rule here requires
     * one when another is present.
     */
    private String approveOperId;
    private Date approveTime;
    private String rejectReason;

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

    public Long getMainMerchantId() {
        return mainMerchantId;
    }

    public void setMainMerchantId(Long mainMerchantId) {
        this.mainMerchantId = mainMerchantId;
    }

    public Integer getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(Integer merchantType) {
        this.merchantType = merchantType;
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

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    @Override
    public String toString() {
        // Strings are single-quoted and Dates print through Date.toString. The trailing
        // super.toString() adds the base response fields after the closing brace.
        return "PayProMerchantBusiQryByIdBusiRspBo{" +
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
                "} " + super.toString();
    }
}
