/*
 * Collects eleven merchant-related strings, including two ids, names, two URLs, contact details,
 * flag, remark and operId, in a mutable Serializable bean. Every setter stores its argument as
 * given and every getter returns it, so no URL, phone or email format is checked here.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

public class AddMechartBaseInfoWebReqBo implements Serializable {


    /**
     * Fixed serialization version. Changing it stops instances serialized earlier from being read
     * back.
     */
    private static final long serialVersionUID = -5949563387112224490L;
    private String merchantId;
    /**
     * Stored independently of merchantId. Nothing here requires it to equal, differ from or refer
     * to merchantId, and it may stay null.
     */
    private String mainMerchantId;
    private String merchantName;
    private String merchantNameAbb;
    /**
     * Both URL fields are plain Strings, so malformed or relative values are accepted unchanged.
     */
    private String authorizeUrl;
    private String mcLogoPicUrl;
    private String flag;
    private String contactTel;
    /**
     * No format check is applied, and any string, including an empty one, is stored as given.
     */
    private String contactEmail;
    private String remark;
    private String operId;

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
        // contactTel and contactEmail appear in full in this output, so anything that logs the
        // object also records them. Null fields print quoted, as flag='null'.
        return "AddMechartBaseInfoWebReqBo{" +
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
