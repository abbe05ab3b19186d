/*
 * Mutable, serializable bean carrying a merchant record: identity, names, contact details, logo
 * and authorization addresses, creator, remark, group link, type and approval outcome. Fields are
 * filled through setters and read through getters. equals, hashCode and toString all walk the same
 * fifteen fields in the same declaration order, so two beans match only when every field matches.
 * Changing any field after the bean is put into a hash-based collection changes its hash and can
 * make it unfindable there.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * Has no explicit constructor, so the default no-argument one is used and every field starts as
 * null until a setter is called.
 */
public class PayProMerchantInfoBo implements Serializable {

    /**
     * Fixed value so serialized forms stay readable across builds of this class; a change in it
     * makes the readers and writers disagree on the stream.
     */
    private static final long serialVersionUID = -751537160992283655L;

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

    //商户 LOGO
    private String mcLogoPicUrl;

    //授权地址
    private String authorizeUrl;

    //创建人
    private String createOperId;

    //备注
    private String remark;

    //集团商户ID
    private Long mainMerchantId;

    //商户类别
    private Integer merchantType;

    //审批人
    private String approveOperId;

    //审批时间
    private Date approveTime;

    //拒绝原因
    private String rejectReason;

    public Long getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantNameAbb() {
        return merchantNameAbb;
    }

    public String getFlag() {
        return flag;
    }

    public String getContactTel() {
        return contactTel;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getMcLogoPicUrl() {
        return mcLogoPicUrl;
    }

    public String getAuthorizeUrl() {
        return authorizeUrl;
    }

    public String getCreateOperId() {
        return createOperId;
    }

    public String getRemark() {
        return remark;
    }

    public Long getMainMerchantId() {
        return mainMerchantId;
    }

    public Integer getMerchantType() {
        return merchantType;
    }

    public String getApproveOperId() {
        return approveOperId;
    }

    /**
     * Returns the stored Date object itself, so a caller who mutates it also changes this bean's
     * equality and hash.
     */
    public Date getApproveTime() {
        return approveTime;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantNameAbb(String merchantNameAbb) {
        this.merchantNameAbb = merchantNameAbb;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setMcLogoPicUrl(String mcLogoPicUrl) {
        this.mcLogoPicUrl = mcLogoPicUrl;
    }

    public void setAuthorizeUrl(String authorizeUrl) {
        this.authorizeUrl = authorizeUrl;
    }

    public void setCreateOperId(String createOperId) {
        this.createOperId = createOperId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setMainMerchantId(Long mainMerchantId) {
        this.mainMerchantId = mainMerchantId;
    }

    public void setMerchantType(Integer merchantType) {
        this.merchantType = merchantType;
    }

    public void setApproveOperId(String approveOperId) {
        this.approveOperId = approveOperId;
    }

    /**
     * Keeps the reference it is given rather than a copy, so later changes to that Date show
     * through this bean.
     */
    public void setApproveTime(Date approveTime) {
        this.approveTime = approveTime;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    /**
     * Value equality over all fifteen fields; no superclass fields are involved because the class
     * extends only Object.
     */
    @Override
    public boolean equals(Object o) {
        // Same reference short-circuits before any field is read.
        if (o == this) return true;
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(o instanceof PayProMerchantInfoBo)) return false;
        PayProMerchantInfoBo other = (PayProMerchantInfoBo) o;
        // Asking the other object's canEqual lets a subclass that overrides it decline equality
        // with a plain PayProMerchantInfoBo, keeping the relation symmetric.
        if (!other.canEqual(this)) return false;
        // Each field follows the same null-safe pattern: two nulls are equal, a null against a
        // non-null is not, otherwise the field's own equals decides; the first mismatch returns
        // false.
        Object this$merchantId = this.getMerchantId(), other$merchantId = other.getMerchantId();
        if (this$merchantId == null ? other$merchantId != null : !this$merchantId.equals(other$merchantId))
            return false;
        Object this$merchantName = this.getMerchantName(), other$merchantName = other.getMerchantName();
        if (this$merchantName == null ? other$merchantName != null : !this$merchantName.equals(other$merchantName))
            return false;
        Object this$merchantNameAbb = this.getMerchantNameAbb(), other$merchantNameAbb = other.getMerchantNameAbb();
        if (this$merchantNameAbb == null ? other$merchantNameAbb != null : !this$merchantNameAbb.equals(other$merchantNameAbb))
            return false;
        Object this$flag = this.getFlag(), other$flag = other.getFlag();
        if (this$flag == null ? other$flag != null : !this$flag.equals(other$flag)) return false;
        Object this$contactTel = this.getContactTel(), other$contactTel = other.getContactTel();
        if (this$contactTel == null ? other$contactTel != null : !this$contactTel.equals(other$contactTel))
            return false;
        Object this$contactEmail = this.getContactEmail(), other$contactEmail = other.getContactEmail();
        if (this$contactEmail == null ? other$contactEmail != null : !this$contactEmail.equals(other$contactEmail))
            return false;
        Object this$mcLogoPicUrl = this.getMcLogoPicUrl(), other$mcLogoPicUrl = other.getMcLogoPicUrl();
        if (this$mcLogoPicUrl == null ? other$mcLogoPicUrl != null : !this$mcLogoPicUrl.equals(other$mcLogoPicUrl))
            return false;
        Object this$authorizeUrl = this.getAuthorizeUrl(), other$authorizeUrl = other.getAuthorizeUrl();
        if (this$authorizeUrl == null ? other$authorizeUrl != null : !this$authorizeUrl.equals(other$authorizeUrl))
            return false;
        Object this$createOperId = this.getCreateOperId(), other$createOperId = other.getCreateOperId();
        if (this$createOperId == null ? other$createOperId != null : !this$createOperId.equals(other$createOperId))
            return false;
        Object this$remark = this.getRemark(), other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        Object this$mainMerchantId = this.getMainMerchantId(), other$mainMerchantId = other.getMainMerchantId();
        // Long.equals compares value and type, so two Long objects with the same number are equal
        // even when they are different instances.
        if (this$mainMerchantId == null ? other$mainMerchantId != null : !this$mainMerchantId.equals(other$mainMerchantId))
            return false;
        Object this$merchantType = this.getMerchantType(), other$merchantType = other.getMerchantType();
        // Integer values are compared with equals, not ==, so equal numbers outside the small
        // cached range still match.
        if (this$merchantType == null ? other$merchantType != null : !this$merchantType.equals(other$merchantType))
            return false;
        Object this$approveOperId = this.getApproveOperId(), other$approveOperId = other.getApproveOperId();
        if (this$approveOperId == null ? other$approveOperId != null : !this$approveOperId.equals(other$approveOperId))
            return false;
        Object this$approveTime = this.getApproveTime(), other$approveTime = other.getApproveTime();
        // Date.equals compares the millisecond instant, so two distinct Date objects for the same
        // moment count as equal.
        if (this$approveTime == null ? other$approveTime != null : !this$approveTime.equals(other$approveTime))
            return false;
        Object this$rejectReason = this.getRejectReason(), other$rejectReason = other.getRejectReason();
        if (this$rejectReason == null ? other$rejectReason != null : !this$rejectReason.equals(other$rejectReason))
            return false;
        // Reached only when all fifteen fields matched.
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof PayProMerchantInfoBo;
    }

    /**
     * Must stay in step with equals: every field compared there is folded in here, so equal beans
     * always produce equal hashes.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Each field updates result as result*59 plus the field hash, or plus 43 when null; with
        // the first two fields null this gives 1*59+43=102, then 102*59+43=6061.
        int result = 1;
        Object $merchantId = this.getMerchantId();
        // int arithmetic wraps silently once the running product exceeds the int range, which is
        // expected across fifteen steps and does not throw.
        result = result * PRIME + ($merchantId == null ? 43 : $merchantId.hashCode());
        Object $merchantName = this.getMerchantName();
        result = result * PRIME + ($merchantName == null ? 43 : $merchantName.hashCode());
        Object $merchantNameAbb = this.getMerchantNameAbb();
        result = result * PRIME + ($merchantNameAbb == null ? 43 : $merchantNameAbb.hashCode());
        Object $flag = this.getFlag();
        result = result * PRIME + ($flag == null ? 43 : $flag.hashCode());
        Object $contactTel = this.getContactTel();
        result = result * PRIME + ($contactTel == null ? 43 : $contactTel.hashCode());
        Object $contactEmail = this.getContactEmail();
        result = result * PRIME + ($contactEmail == null ? 43 : $contactEmail.hashCode());
        Object $mcLogoPicUrl = this.getMcLogoPicUrl();
        result = result * PRIME + ($mcLogoPicUrl == null ? 43 : $mcLogoPicUrl.hashCode());
        Object $authorizeUrl = this.getAuthorizeUrl();
        result = result * PRIME + ($authorizeUrl == null ? 43 : $authorizeUrl.hashCode());
        Object $createOperId = this.getCreateOperId();
        result = result * PRIME + ($createOperId == null ? 43 : $createOperId.hashCode());
        Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        Object $mainMerchantId = this.getMainMerchantId();
        result = result * PRIME + ($mainMerchantId == null ? 43 : $mainMerchantId.hashCode());
        Object $merchantType = this.getMerchantType();
        result = result * PRIME + ($merchantType == null ? 43 : $merchantType.hashCode());
        Object $approveOperId = this.getApproveOperId();
        result = result * PRIME + ($approveOperId == null ? 43 : $approveOperId.hashCode());
        Object $approveTime = this.getApproveTime();
        result = result * PRIME + ($approveTime == null ? 43 : $approveTime.hashCode());
        Object $rejectReason = this.getRejectReason();
        result = result * PRIME + ($rejectReason == null ? 43 : $rejectReason.hashCode());
        // Field order matters: swapping two values between fields usually yields a different hash.
        return result;
    }

    /**
     * Concatenates every field with its name in declaration order, so contact telephone and email
     * appear in full wherever this text is logged.
     */
    @Override
    public String toString() {
        // Null fields are rendered as the text null, and the Date uses its default toString
        // format.
        return "PayProMerchantInfoBo(merchantId=" + this.getMerchantId() + ", merchantName=" + this.getMerchantName() + ", merchantNameAbb=" + this.getMerchantNameAbb() + ", flag=" + this.getFlag() + ", contactTel=" + this.getContactTel() + ", contactEmail=" + this.getContactEmail() + ", mcLogoPicUrl=" + this.getMcLogoPicUrl() + ", authorizeUrl=" + this.getAuthorizeUrl() + ", createOperId=" + this.getCreateOperId() + ", remark=" + this.getRemark() + ", mainMerchantId=" + this.getMainMerchantId() + ", merchantType=" + this.getMerchantType() + ", approveOperId=" + this.getApproveOperId() + ", approveTime=" + this.getApproveTime() + ", rejectReason=" + this.getRejectReason() + ")";
    }

}
