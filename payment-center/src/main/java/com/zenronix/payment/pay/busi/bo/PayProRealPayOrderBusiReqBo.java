/*
 * A serializable bean that carries sixteen order, merchant, operator, user and region fields
 * between callers. Values go in through setters and come out through getters, with no checks,
 * defaults or derived state. The DocField annotations on the first seven fields attach a
 * description, and on five of them a required flag, but nothing in this class reads or enforces
 * those flags. Equality, hashing and the text form each walk the same sixteen fields in
 * declaration order through the getters. A field added later must therefore be added to all three
 * so that equal objects keep hashing alike.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.utils.generatedoc.annotation.DocField;

import java.io.Serializable;

/**
 *
 * <p>Title: 实时订单发起支付请求参数Bo</p>
 *
 * <p>Description: 实时订单发起支付请求参数Bo</p>
 */
public class PayProRealPayOrderBusiReqBo implements Serializable {

	/**
	 * Fixing the stream identifier keeps serialized instances readable after recompiling. Changing
	 * it makes previously serialized data fail to deserialize with InvalidClassException, while
	 * Java serialization tolerates adding or removing fields without changing it.
	 */
	private static final long serialVersionUID = 7472662745302593408L;
	/**
	 * The required flag is only metadata here. A request with busiId left null still builds,
	 * serializes and compares without error, so rejecting a missing value is not done by this
	 * class.
	 */
	@DocField(desc = "业务系统ID", required = true)
    private Long busiId;
    @DocField(desc = "外部订单号", required = true)
    private String outOrderId;
    @DocField(desc = "原订单号", required = true)
    private Long oriOrderId;
    @DocField(desc = "商户号", required = true)
    private Long merchantId;
    @DocField(desc = "支付方式", required = true)
    private Long payMethod;
    @DocField(desc = "回调地址")
    private String notifyUrl;
    @DocField(desc = "备注")
    private String remark;
    /**
     * The remaining nine fields carry no DocField metadata and are all Strings, the region and
     * channel identifiers included. Numeric-looking values are therefore compared and hashed as
     * text, so "01" and "1" count as different.
     */
    private String createOperId;
    private String createOperIdName;
    private String userAccount;
    private String userMobile;
    private String provinceId;
    private String cityId;
    private String channelId;
    private String districtId;
    private String channelType;

    /**
     * Getters return the stored reference as is. equals, hashCode and toString read fields through
     * these getters rather than directly, so a subclass that overrides a getter changes all three
     * results.
     */
    public Long getBusiId() {
        return busiId;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public Long getOriOrderId() {
        return oriOrderId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public Long getPayMethod() {
        return payMethod;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateOperId() {
        return createOperId;
    }

    public String getCreateOperIdName() {
        return createOperIdName;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getChannelType() {
        return channelType;
    }

    /**
     * Setters store whatever they are given, null included, and return nothing, so an instance
     * cannot be filled by chaining calls.
     */
    public void setBusiId(Long busiId) {
        this.busiId = busiId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public void setOriOrderId(Long oriOrderId) {
        this.oriOrderId = oriOrderId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setPayMethod(Long payMethod) {
        this.payMethod = payMethod;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCreateOperId(String createOperId) {
        this.createOperId = createOperId;
    }

    public void setCreateOperIdName(String createOperIdName) {
        this.createOperIdName = createOperIdName;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    /**
     * Two instances are equal when every one of the sixteen fields matches, with null matching
     * only null. The checks run in declaration order and return false at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // The instanceof test also turns a null argument into false before any getter is called on
        // it.
        if (!(o instanceof PayProRealPayOrderBusiReqBo)) return false;
        PayProRealPayOrderBusiReqBo other = (PayProRealPayOrderBusiReqBo) o;
        // The other object is asked here, not this one. A subclass that overrides canEqual can
        // then refuse equality with a plain instance, so a.equals(b) and b.equals(a) agree across
        // the class hierarchy.
        if (!other.canEqual(this)) return false;
        Object this$busiId = this.getBusiId();
        Object other$busiId = other.getBusiId();
        // Every field is compared null-safely. Both null counts as a match and exactly one null as
        // a mismatch; otherwise Long.equals or String.equals decides. For example, busiId 7L
        // against 7L matches, while 7L against null returns false.
        if (this$busiId == null ? other$busiId != null : !this$busiId.equals(other$busiId)) return false;
        Object this$outOrderId = this.getOutOrderId();
        Object other$outOrderId = other.getOutOrderId();
        if (this$outOrderId == null ? other$outOrderId != null : !this$outOrderId.equals(other$outOrderId))
            return false;
        Object this$oriOrderId = this.getOriOrderId();
        Object other$oriOrderId = other.getOriOrderId();
        if (this$oriOrderId == null ? other$oriOrderId != null : !this$oriOrderId.equals(other$oriOrderId))
            return false;
        Object this$merchantId = this.getMerchantId();
        Object other$merchantId = other.getMerchantId();
        if (this$merchantId == null ? other$merchantId != null : !this$merchantId.equals(other$merchantId))
            return false;
        Object this$payMethod = this.getPayMethod();
        Object other$payMethod = other.getPayMethod();
        if (this$payMethod == null ? other$payMethod != null : !this$payMethod.equals(other$payMethod)) return false;
        Object this$notifyUrl = this.getNotifyUrl();
        Object other$notifyUrl = other.getNotifyUrl();
        if (this$notifyUrl == null ? other$notifyUrl != null : !this$notifyUrl.equals(other$notifyUrl)) return false;
        Object this$remark = this.getRemark();
        Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        Object this$createOperId = this.getCreateOperId();
        Object other$createOperId = other.getCreateOperId();
        if (this$createOperId == null ? other$createOperId != null : !this$createOperId.equals(other$createOperId))
            return false;
        Object this$createOperIdName = this.getCreateOperIdName();
        Object other$createOperIdName = other.getCreateOperIdName();
        if (this$createOperIdName == null ? other$createOperIdName != null : !this$createOperIdName.equals(other$createOperIdName))
            return false;
        Object this$userAccount = this.getUserAccount();
        Object other$userAccount = other.getUserAccount();
        if (this$userAccount == null ? other$userAccount != null : !this$userAccount.equals(other$userAccount))
            return false;
        Object this$userMobile = this.getUserMobile();
        Object other$userMobile = other.getUserMobile();
        if (this$userMobile == null ? other$userMobile != null : !this$userMobile.equals(other$userMobile))
            return false;
        Object this$provinceId = this.getProvinceId();
        Object other$provinceId = other.getProvinceId();
        if (this$provinceId == null ? other$provinceId != null : !this$provinceId.equals(other$provinceId))
            return false;
        Object this$cityId = this.getCityId();
        Object other$cityId = other.getCityId();
        if (this$cityId == null ? other$cityId != null : !this$cityId.equals(other$cityId)) return false;
        Object this$channelId = this.getChannelId();
        Object other$channelId = other.getChannelId();
        if (this$channelId == null ? other$channelId != null : !this$channelId.equals(other$channelId)) return false;
        Object this$districtId = this.getDistrictId();
        Object other$districtId = other.getDistrictId();
        if (this$districtId == null ? other$districtId != null : !this$districtId.equals(other$districtId))
            return false;
        Object this$channelType = this.getChannelType();
        Object other$channelType = other.getChannelType();
        if (this$channelType == null ? other$channelType != null : !this$channelType.equals(other$channelType))
            return false;
        return true;
    }

    /**
     * Returns true for this class and any subclass. A subclass that adds its own fields should
     * override this, so its instances are not judged equal to base instances that lack those
     * fields.
     */
    protected boolean canEqual(Object other) {
        return other instanceof PayProRealPayOrderBusiReqBo;
    }

    /**
     * Builds the hash by folding each field into a running int. It starts at 1, then for each
     * field multiplies by 59 and adds the field's hash, or 43 when the field is null. With busiId
     * null, the first step gives 1*59+43=102. Int overflow on later steps wraps silently, which
     * only changes the hash value. The same sixteen fields as equals are used, so equal objects
     * keep equal hashes.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $busiId = this.getBusiId();
        result = result * PRIME + ($busiId == null ? 43 : $busiId.hashCode());
        Object $outOrderId = this.getOutOrderId();
        result = result * PRIME + ($outOrderId == null ? 43 : $outOrderId.hashCode());
        Object $oriOrderId = this.getOriOrderId();
        result = result * PRIME + ($oriOrderId == null ? 43 : $oriOrderId.hashCode());
        Object $merchantId = this.getMerchantId();
        result = result * PRIME + ($merchantId == null ? 43 : $merchantId.hashCode());
        Object $payMethod = this.getPayMethod();
        result = result * PRIME + ($payMethod == null ? 43 : $payMethod.hashCode());
        Object $notifyUrl = this.getNotifyUrl();
        result = result * PRIME + ($notifyUrl == null ? 43 : $notifyUrl.hashCode());
        Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        Object $createOperId = this.getCreateOperId();
        result = result * PRIME + ($createOperId == null ? 43 : $createOperId.hashCode());
        Object $createOperIdName = this.getCreateOperIdName();
        result = result * PRIME + ($createOperIdName == null ? 43 : $createOperIdName.hashCode());
        Object $userAccount = this.getUserAccount();
        result = result * PRIME + ($userAccount == null ? 43 : $userAccount.hashCode());
        Object $userMobile = this.getUserMobile();
        result = result * PRIME + ($userMobile == null ? 43 : $userMobile.hashCode());
        Object $provinceId = this.getProvinceId();
        result = result * PRIME + ($provinceId == null ? 43 : $provinceId.hashCode());
        Object $cityId = this.getCityId();
        result = result * PRIME + ($cityId == null ? 43 : $cityId.hashCode());
        Object $channelId = this.getChannelId();
        result = result * PRIME + ($channelId == null ? 43 : $channelId.hashCode());
        Object $districtId = this.getDistrictId();
        result = result * PRIME + ($districtId == null ? 43 : $districtId.hashCode());
        Object $channelType = this.getChannelType();
        result = result * PRIME + ($channelType == null ? 43 : $channelType.hashCode());
        return result;
    }

    /**
     * Lists every field in declaration order inside the class name's parentheses; string
     * concatenation prints a null field as the text null.
     */
    @Override
    public String toString() {
        return "PayProRealPayOrderBusiReqBo(busiId=" + this.getBusiId() + ", outOrderId=" + this.getOutOrderId() + ", oriOrderId=" + this.getOriOrderId() + ", merchantId=" + this.getMerchantId() + ", payMethod=" + this.getPayMethod() + ", notifyUrl=" + this.getNotifyUrl() + ", remark=" + this.getRemark() + ", createOperId=" + this.getCreateOperId() + ", createOperIdName=" + this.getCreateOperIdName() + ", userAccount=" + this.getUserAccount() + ", userMobile=" + this.getUserMobile() + ", provinceId=" + this.getProvinceId() + ", cityId=" + this.getCityId() + ", channelId=" + this.getChannelId() + ", districtId=" + this.getDistrictId() + ", channelType=" + this.getChannelType() + ")";
    }
}
