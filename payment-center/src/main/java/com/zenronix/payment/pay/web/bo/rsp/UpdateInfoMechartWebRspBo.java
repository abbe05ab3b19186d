/*
 * Returns a merchant's record after an update, on top of the inherited response fields. It holds
 * merchant and main-merchant ids, type, name and its short form, authorized domain, logo link,
 * status, contact phone and email, remark, and who created and last changed the record and when.
 * Every field is a String set through plain setters, with no validation or conversion, so any
 * formatting comes from the code that fills it. It has no equals or hashCode override, so two
 * instances with identical values compare only by identity.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * @Description 修改商户信息
 *
 */
public class UpdateInfoMechartWebRspBo extends BaseRspInfoBO{
    /**
     * Fixed serialization id; changing it makes data serialized under the old id fail to
     * deserialize.
     */
    private static final long serialVersionUID = -2117488020814463230L;
    /**
     * 商户ID
     */
    private String merchantId;
    /**
     * 主商户ID
     */
    private String mainMerchantId;
    /**
     * 商户类型
     */
    private String merchantType;
    /**
     * 商户名称
     */
    private String merchantName;
    /**
     * 商户名称简写
     */
    private String merchantNameAbb;
    /**
     * 授权域名配置
     */
    private String authorizeUrl;
    /**
     * 商户logo图片链接
     */
    private String mcLogoPicUrl;
    /**
     * 状态
     */
    private String flag;
    /**
     * 联系方式
     */
    private String contactTel;
    /**
     * 联系方式邮箱
     */
    private String contactEmail;
    /**
     * 创建人
     */
    private String createOperId;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 备注信息
     */
    private String remark;
    /**
     * 修改人
     */
    private String updateOperId;
    /**
     * 修改时间
     */
    private String updateTime;

    /**
     * This id is independent of mainMerchantId; nothing here links or checks the two.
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

    /**
     * Held as text with no check against allowed types.
     */
    public String getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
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
     * Stored verbatim; no URL parsing happens here.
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
     * A status value in plain text whose meaning is defined outside this class.
     */
    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Contact details are stored unmasked and appear in full in toString.
     */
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

    /**
     * Times are Strings, so their format and time zone depend on the filler.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUpdateOperId() {
        return updateOperId;
    }

    public void setUpdateOperId(String updateOperId) {
        this.updateOperId = updateOperId;
    }

    /**
     * Paired with updateOperId, but each is set separately and neither is filled automatically.
     */
    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Prints all fifteen fields in declaration order, each in single quotes, and adds nothing from
     * the parent.
     */
    @Override
    public String toString() {
        return "UpdateInfoMechartWebRspBo{" +
                "merchantId='" + merchantId + '\'' +
                ", mainMerchantId='" + mainMerchantId + '\'' +
                ", merchantType='" + merchantType + '\'' +
                ", merchantName='" + merchantName + '\'' +
                ", merchantNameAbb='" + merchantNameAbb + '\'' +
                ", authorizeUrl='" + authorizeUrl + '\'' +
                ", mcLogoPicUrl='" + mcLogoPicUrl + '\'' +
                ", flag='" + flag + '\'' +
                ", contactTel='" + contactTel + '\'' +
                ", contactEmail='" + contactEmail + '\'' +
                ", createOperId='" + createOperId + '\'' +
                ", createTime='" + createTime + '\'' +
                ", remark='" + remark + '\'' +
                ", updateOperId='" + updateOperId + '\'' +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }
}
