/*
 * Carries a merchant record in a request: identity and names, contact details, logo and
 * authorization URLs, create, update and approval audit data, a rejection reason, and a parent
 * link with a merchant level. It is a plain mutable bean in which each setter stores its argument
 * unchanged and each getter returns it. There are no defaults, so every field is null until set.
 * Nothing here enforces the documented rules, such as the allowed merchantType values or when
 * mainMerchantId must be filled.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;
import java.util.Date;

public class InfoMechartSimpleReqBO implements Serializable {


    /**
     * Changing this value stops previously serialized instances from deserializing.
     */
    private static final long serialVersionUID = -5894321515825771353L;
    
    /**
     * 商户ID
     */
    private Long merchantId;
    
    /**
     * 商户名称
     */
    private String merchantName;
    
    /**
     * 商户名称缩写
     */
    private String merchantNameAbb;
    
    /**
     * 商户标识
     */
    private String flag;
    
    /**
     * 商户联系电话
     */
    private String contactTel;
    
    /**
     * 商户Email
     */
    private String contactEmail;

    /**
     * 商户Logo图片地址
     */
    private String mcLogoPicUrl;
    
    /**
     * 授权串URL
     */
    private String authorizeUrl;
    
    /**
     * 创建人ID
     */
    private String createOperId;
    
    /**
     * 创建时间
     */
    private Date createTime;
    
    /**
     * 最后更新人
     */
    private String updateOperId;
    
    /**
     * 最后更新时间
     */
    private Date updateTime;
    
    /**
     * 备注
     */
    private String remark;
    
    /**
     * 商户ID
     * 有上下级关系的多个商户，传入主商户ID
     */
    private Long mainMerchantId;
    
    /**
     * 商户类型
     * 1 一级商户，2 二级商户
     */
    private Integer merchantType;
    
    /**
     * 审核人
     */
    private String approveOperId;
    
    /**
     * 审核时间
     */
    private Date approveTime;

	/**
	 * 拒绝原因
	 */
	private String rejectReason;
    
    /**
     * Returns a Long that is null until set, so unboxing it into a primitive long throws
     * NullPointerException.
     */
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

    /**
     * Hands out the stored Date itself, so a caller that modifies it also changes this bean.
     */
    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Stores the caller's Date object itself, not a copy, so a later setTime on that object
     * changes what getCreateTime returns. updateTime and approveTime behave the same way.
     */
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

    /**
     * No link to merchantId or merchantType is checked. Any id, including this merchant's own, can
     * be stored as the main merchant.
     */
    public void setMainMerchantId(Long mainMerchantId) {
        this.mainMerchantId = mainMerchantId;
    }

    public Integer getMerchantType() {
        return merchantType;
    }

    /**
     * Any Integer is stored without a check, including null or values other than those listed on
     * the field.
     */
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

	/**
	 * Stored independently of approveOperId and approveTime. Setting a reason neither clears nor
	 * fills them.
	 */
	public void setRejectReason(String rejectReason) {
		this.rejectReason = rejectReason;
	}

	@Override
	public String toString() {
		// String fields are wrapped in single quotes and the others are not, so a null name prints
		// as merchantName='null' while a null id prints as merchantId=null. No super.toString() is
		// appended.
		return "InfoMechartSimpleReqBO{" +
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
}
