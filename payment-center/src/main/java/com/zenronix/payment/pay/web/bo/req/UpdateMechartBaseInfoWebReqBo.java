/*
 * Carries a merchant's base details for an update request, keyed by merchantId, together with the
 * operator who makes the change. Every value is a String that its accessor pair stores and returns
 * unchanged, with no validation of URLs, phone numbers or email addresses. toString lists all
 * eleven fields for logging. Unlike the paged merchant query, this type implements Serializable
 * directly and carries no paging fields.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

public class UpdateMechartBaseInfoWebReqBo implements Serializable {
    /**
     * Fixed serialization id; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = -2123064627668084286L;

    /*商家标识*/
    private String merchantId;
    /*主商家标识*/
    private String mainMerchantId;
    /*商家名称*/
    private String merchantName;
    /*商家简称*/
    private String merchantNameAbb;
    /*终端回调地址*/
    private String authorizeUrl;
    /*图片URL*/
    private String mcLogoPicUrl;
    /*状态*/
    private String flag;
    /*联系人电话*/
    private String contactTel;
    /*联系人邮箱*/
    private String contactEmail;
    /*备注*/
    private String remark;
    /*操作员*/
    private String operId;

    /**
     * Fields start as null, so a getter returns null for anything the caller never set. A consumer
     * cannot tell an omitted field from one explicitly set to null.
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

    public String getMerchantNameAbb() {
        return merchantNameAbb;
    }

    public void setMerchantNameAbb(String merchantNameAbb) {
        this.merchantNameAbb = merchantNameAbb;
    }

    /**
     * Both URL fields, this one and mcLogoPicUrl, are kept as raw text; nothing here checks scheme
     * or format.
     */
    public String getAuthorizeUrl() {
        return authorizeUrl;
    }

    public void setAuthorizeUrl(String authorizeUrl) {
        this.authorizeUrl = authorizeUrl;
    }

    public String getMcLogoPicUrl() {
        return mcLogoPicUrl;
    }

    public void setMcLogoPicUrl(String mcLogoPicUrl) {
        this.mcLogoPicUrl = mcLogoPicUrl;
    }

    /**
     * The status value is stored as free text with no check against allowed values.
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

    @Override
    public String toString() {
        // Concatenation prints a null field as 'null' in quotes, the same as the literal text
        // null. Fields appear in declaration order.
        return "UpdateMechartBaseInfoWebReqBo{" +
                "merchantId='" + merchantId + '\'' +
                ", mainMerchantId='" + mainMerchantId + '\'' +
                ", merchantName='" + merchantName + '\'' +
                ", merchantNameAbb='" + merchantNameAbb + '\'' +
                ", authorizeUrl='" + authorizeUrl + '\'' +
                ", mcLogoPicUrl='" + mcLogoPicUrl + '\'' +
                ", flag='" + flag + '\'' +
                ", contactTel='" + contactTel + '\'' +
                ", contactEmail='" + contactEmail + '\'' +
                ", remark='" + remark + '\'' +
                ", operId='" + operId + '\'' +
                '}';
    }
}
