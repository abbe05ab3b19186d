/*
 * Describes one merchant as returned by a merchant-info query. It covers identity and names, an
 * availability flag and its display name, contact details, logo and authorization addresses, audit
 * fields and a remark. It also holds lists of business info and payment methods, a response code
 * and description, a head-office merchant id and a merchant type with its name. It extends
 * BaseRspInfoBO, so callers also get the inherited fields. Every member is stored and returned by
 * reference through plain accessors.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import java.util.List;

public class QueryMerchantInfoAbilityServiceRspBo extends BaseRspInfoBO {

    private static final long serialVersionUID = -309342338726850512L;

    /**
     * 商户ID
     */
    private String merchantId;

    /**
     * 商户名称
     */
    private String merchantName;

    /**
     * 商户简称
     */
    private String merchantNameAbb;

    /**
     * 可用标志
     */
    private String flag;

    /**
     * 商户联系电话
     */
    private String contactTel;

    /**
     * 商户联系邮箱
     */
    private String contactEmail;

    /**
     * 商户LOGO图片路径
     */
    private String mcLogoPicUrl;

    /**
     * 授权地址
     */
    private String authorizeUrl;

    /**
     * 创建人编号
     */
    private String createOperId;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 更新人编号
     */
    private String updateOperId;

    /**
     * 更新时间
     */
    private String updateTime;

    /**
     * 备注
     */
    private String remark;

    /**
     * 业务信息列表
     */
    private List<QueryMerchantInfoAbilityServiceBusiInfoRspBo> infoBusiList;

    /**
     * 支付方式
     */
    private List<QueryMerchantInfoAbilityServicePaymentInsRspBo> paymentInsList;

    /**
     * 响应码
     */
    private String respCode;

    /**
     * 响应描述
     */
    private String respDesc;

    /**
     * 总部商户号
     */
    private String mainMerchantId;

    //商户状态
    private String flagName;

    //财务最终启停状态
    private Integer merchantType;
    /**
     * merchantType is an Integer and may be null, unlike the other scalar fields, which are
     * strings. merchantTypeName is a separate string, and nothing here keeps it in step with
     * merchantType.
     */
    private String merchantTypeName;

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

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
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

    /**
     * Times are plain strings here, so parsing, format and any time-zone handling are left to
     * whoever reads the object.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateOperId() {
        return updateOperId;
    }

    public void setUpdateOperId(String updateOperId) {
        this.updateOperId = updateOperId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<QueryMerchantInfoAbilityServiceBusiInfoRspBo> getInfoBusiList() {
        return infoBusiList;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show
     * through this object; a null argument leaves the field null.
     */
    public void setInfoBusiList(List<QueryMerchantInfoAbilityServiceBusiInfoRspBo> infoBusiList) {
        this.infoBusiList = infoBusiList;
    }

    /**
     * Returns the same list object that is held here, so a caller that adds or removes entries
     * changes this response too.
     */
    public List<QueryMerchantInfoAbilityServicePaymentInsRspBo> getPaymentInsList() {
        return paymentInsList;
    }

    public void setPaymentInsList(List<QueryMerchantInfoAbilityServicePaymentInsRspBo> paymentInsList) {
        this.paymentInsList = paymentInsList;
    }

    /**
     * respCode and respDesc are declared in this class itself; setting them changes no field of
     * BaseRspInfoBO.
     */
    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getRespDesc() {
        return respDesc;
    }

    public void setRespDesc(String respDesc) {
        this.respDesc = respDesc;
    }

    /**
     * Stored independently of merchantId; nothing here relates the two ids.
     */
    public String getMainMerchantId() {
        return mainMerchantId;
    }

    public void setMainMerchantId(String mainMerchantId) {
        this.mainMerchantId = mainMerchantId;
    }

    public String getFlagName() {
        return flagName;
    }

    public void setFlagName(String flagName) {
        this.flagName = flagName;
    }

    /**
     * Returns an Integer, so a caller unboxing it to int gets a NullPointerException when it was
     * never set.
     */
    public Integer getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(Integer merchantType) {
        this.merchantType = merchantType;
    }

    public String getMerchantTypeName() {
        return merchantTypeName;
    }

    public void setMerchantTypeName(String merchantTypeName) {
        this.merchantTypeName = merchantTypeName;
    }

    @Override
    public String toString() {
        // Puts every field on one line, with the two lists rendered by their own toString, then
        // the parent's text under toString()=. Contact phone and email appear in full.
        return "QueryMerchantInfoAbilityServiceRspBo [merchantId=" + merchantId + ", merchantName=" + merchantName
                + ", merchantNameAbb=" + merchantNameAbb + ", flag=" + flag + ", contactTel=" + contactTel
                + ", contactEmail=" + contactEmail + ", mcLogoPicUrl=" + mcLogoPicUrl + ", authorizeUrl=" + authorizeUrl
                + ", createOperId=" + createOperId + ", createTime=" + createTime + ", updateOperId=" + updateOperId
                + ", updateTime=" + updateTime + ", remark=" + remark + ", infoBusiList=" + infoBusiList
                + ", paymentInsList=" + paymentInsList + ", respCode=" + respCode + ", respDesc=" + respDesc
                + ", mainMerchantId=" + mainMerchantId + ", flagName=" + flagName + ", merchantType=" + merchantType
                + ", merchantTypeName=" + merchantTypeName + ", toString()=" + super.toString() + "]";
    }

}
