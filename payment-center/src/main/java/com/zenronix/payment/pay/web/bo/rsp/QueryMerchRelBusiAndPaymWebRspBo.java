/*
 * Response for looking up one sub-merchant together with what is tied to it: identity and type,
 * its main merchant, display details, contact data, audit and approval fields, and two nested
 * lists. infoBusiList holds QueryMerchRelBusiAndPaymWebBusiInfoRspBo business entries, each with
 * its request ways. paymentInsList holds QueryMerchRelBusiAndPaymWebPaymentRspBo payment system
 * entries, each with its pay methods and parameters. The response status comes from BaseRspInfoBO.
 * Every value is stored and returned as given, so the builder must keep each code and display name
 * pair, such as merchantType or flag, consistent.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import java.util.List;

/**
 * 用户查询子商户编码及其关联信息接口响应返回vo
 */
public class QueryMerchRelBusiAndPaymWebRspBo extends BaseRspInfoBO {

    private static final long serialVersionUID = 1493154960168932868L;

    /** 商户编码 */
    private String merchantId;

    /** 商户类型 */
    private String merchantType;

    /** 商户类型名称 */
    private String merchantTypeName;

    /** 主商户编码 */
    private String mainMerchantId;

    /** 主商户名称 */
    private String mainMerchantName;

    /** 子商户名称 */
    private String merchantName;

    /** 子商户名称简称 */
    private String merchantNameAbb;

    /** 商户授权URL */
    private String authorizeUrl;

    /** logo图片 */
    private String mcLogoPicUrl;

    /** 商户类型是否基础运营平台独有 */
    private String flag;

    /** 商户类型独有名称 */
    private String flagName;

    /** 联系电话 */
    private String contactTel;

    /** 邮箱 */
    private String contactEmail;

    /** 创建人ID */
    private String createOperId;

    /** 创建时间 */
    private String createTime;

    /** 更新人ID */
    private String updateOperId;

    /** 更新时间 */
    private String updateTime;

    /** 备注 */
    private String remark;

    /** 审核操作人 */
    private String approveOperId;

    /** 审核时间 */
    private String approveTime;

    /** 审核驳回时原因 */
    private String rejectReason;

    /** 商户的业务列表 */
    private List<QueryMerchRelBusiAndPaymWebBusiInfoRspBo> infoBusiList;

    /** 商户的支付系统列表 */
    private List<QueryMerchRelBusiAndPaymWebPaymentRspBo> paymentInsList;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * mainMerchantId and mainMerchantName describe the parent merchant, while merchantId and
     * merchantName describe the sub-merchant itself; nothing here checks that the two differ.
     */
    public String getMainMerchantId() {
        return mainMerchantId;
    }

    public void setMainMerchantId(String mainMerchantId) {
        this.mainMerchantId = mainMerchantId;
    }

    public String getMainMerchantName() {
        return mainMerchantName;
    }

    public void setMainMerchantName(String mainMerchantName) {
        this.mainMerchantName = mainMerchantName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    /**
     * Short form of merchantName, stored on its own; nothing derives it from the full name.
     */
    public String getMerchantNameAbb() {
        return merchantNameAbb;
    }

    public void setMerchantNameAbb(String merchantNameAbb) {
        this.merchantNameAbb = merchantNameAbb;
    }

    /**
     * Stored as a plain string; no URL format check is made here.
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
     * Code for whether the merchant type is exclusive to the base operating platform. Its display
     * text lives in flagName, whose getter and setter sit further down.
     */
    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Contact values are plain strings; no phone or email format is enforced here.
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
     * Times in this class are strings, unlike the Date fields in the nested payment system
     * entries, so two time formats can appear in one response.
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

    /**
     * approveOperId, approveTime and rejectReason are independent fields; nothing here ties
     * rejectReason to a rejected state or clears it on approval.
     */
    public String getApproveOperId() {
        return approveOperId;
    }

    public void setApproveOperId(String approveOperId) {
        this.approveOperId = approveOperId;
    }

    public String getApproveTime() {
        return approveTime;
    }

    public void setApproveTime(String approveTime) {
        this.approveTime = approveTime;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    /**
     * Returns the nested business list by reference; edits made through it change this response.
     */
    public List<QueryMerchRelBusiAndPaymWebBusiInfoRspBo> getInfoBusiList() {
        return infoBusiList;
    }

    public void setInfoBusiList(List<QueryMerchRelBusiAndPaymWebBusiInfoRspBo> infoBusiList) {
        this.infoBusiList = infoBusiList;
    }

    /**
     * Returns the nested payment system list by reference, likewise shared with the caller and
     * null when never set.
     */
    public List<QueryMerchRelBusiAndPaymWebPaymentRspBo> getPaymentInsList() {
        return paymentInsList;
    }

    public void setPaymentInsList(List<QueryMerchRelBusiAndPaymWebPaymentRspBo> paymentInsList) {
        this.paymentInsList = paymentInsList;
    }

    /**
     * The flagName and merchantType accessors are declared after the list accessors, out of field
     * order; toString still follows field order.
     */
    public String getFlagName() {
        return flagName;
    }

    public void setFlagName(String flagName) {
        this.flagName = flagName;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(String merchantType) {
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
        // Prints every field in declaration order and quotes strings. The nested lists expand
        // through the element toString methods in this package. One call therefore prints every
        // business with its request ways and every payment system with its methods, dates and
        // parameters. The output grows with the size of both lists.
        return "QueryMerchRelBusiAndPaymWebRspBo{" +
                "merchantId='" + merchantId + '\'' +
                ", merchantType='" + merchantType + '\'' +
                ", merchantTypeName='" + merchantTypeName + '\'' +
                ", mainMerchantId='" + mainMerchantId + '\'' +
                ", mainMerchantName='" + mainMerchantName + '\'' +
                ", merchantName='" + merchantName + '\'' +
                ", merchantNameAbb='" + merchantNameAbb + '\'' +
                ", authorizeUrl='" + authorizeUrl + '\'' +
                ", mcLogoPicUrl='" + mcLogoPicUrl + '\'' +
                ", flag='" + flag + '\'' +
                ", flagName='" + flagName + '\'' +
                ", contactTel='" + contactTel + '\'' +
                ", contactEmail='" + contactEmail + '\'' +
                ", createOperId='" + createOperId + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateOperId='" + updateOperId + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", remark='" + remark + '\'' +
                ", approveOperId='" + approveOperId + '\'' +
                ", approveTime='" + approveTime + '\'' +
                ", rejectReason='" + rejectReason + '\'' +
                ", infoBusiList=" + infoBusiList +
                ", paymentInsList=" + paymentInsList +
                '}';
    }
}
