/*
 * Serializable response row of eight fields: seven Strings and one List of Strings, set through
 * setters and read through getters with no validation or defaults. equals, hashCode and toString
 * cover all eight fields in declaration order. The list is compared and hashed by its own List
 * methods, element by element.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import java.io.Serializable;
import java.util.List;

/**
 * 商家对接支付机构列表联查支付机构信息接口 响应参数
 */
public class PayProMerchantRelPayInsQryWebServiceRspBo implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized forms readable across builds while the fields stay
     * compatible; changing it makes Java reject previously serialized instances with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = -6336417802135494920L;
    /**
     * 商家ID
     */
    private String merchantId;

    /**
     * 商家名称
     */
    private String merchantName;

    /**
     * 商家类别
     */
    private String merchantType;

    /**
     * 支付机构ID
     */
    private String paymentInsId;

    /**
     * 支付机构名称
     */
    private String paymentInsName;

    /**
     * 合作支付方式列表
     */
    private List<String> payMethods;

    /**
     * 支付方式中文名
     */
    private String payMethodName;

    /**
     * 更新时间
     */
    private String updateTime;

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public String getPaymentInsId() {
        return paymentInsId;
    }

    public String getPaymentInsName() {
        return paymentInsName;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that adds or removes entries
     * changes this object, including its equals and hashCode results.
     */
    public List<String> getPayMethods() {
        return payMethods;
    }

    public String getPayMethodName() {
        return payMethodName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public void setPaymentInsId(String paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public void setPaymentInsName(String paymentInsName) {
        this.paymentInsName = paymentInsName;
    }

    /**
     * Keeps the caller's list reference as given, so later changes the caller makes to that list
     * show up here; null is accepted and stored.
     */
    public void setPayMethods(List<String> payMethods) {
        this.payMethods = payMethods;
    }

    public void setPayMethodName(String payMethodName) {
        this.payMethodName = payMethodName;
    }

    /**
     * updateTime is kept as an unparsed string, so equals compares it as exact text and does not
     * compare times.
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PayProMerchantRelPayInsQryWebServiceRspBo)) return false;
        final PayProMerchantRelPayInsQryWebServiceRspBo other = (PayProMerchantRelPayInsQryWebServiceRspBo) o;
        // Calling canEqual on the other object keeps equals symmetric if a subclass overrides
        // canEqual; null and objects of other types were already rejected by instanceof.
        if (!other.canEqual((Object) this)) return false;
        final Object this$merchantId = this.getMerchantId();
        final Object other$merchantId = other.getMerchantId();
        if (this$merchantId == null ? other$merchantId != null : !this$merchantId.equals(other$merchantId))
            return false;
        final Object this$merchantName = this.getMerchantName();
        final Object other$merchantName = other.getMerchantName();
        if (this$merchantName == null ? other$merchantName != null : !this$merchantName.equals(other$merchantName))
            return false;
        final Object this$merchantType = this.getMerchantType();
        final Object other$merchantType = other.getMerchantType();
        if (this$merchantType == null ? other$merchantType != null : !this$merchantType.equals(other$merchantType))
            return false;
        final Object this$paymentInsId = this.getPaymentInsId();
        final Object other$paymentInsId = other.getPaymentInsId();
        if (this$paymentInsId == null ? other$paymentInsId != null : !this$paymentInsId.equals(other$paymentInsId))
            return false;
        final Object this$paymentInsName = this.getPaymentInsName();
        final Object other$paymentInsName = other.getPaymentInsName();
        if (this$paymentInsName == null ? other$paymentInsName != null : !this$paymentInsName.equals(other$paymentInsName))
            return false;
        final Object this$payMethods = this.getPayMethods();
        final Object other$payMethods = other.getPayMethods();
        // List equality is order-sensitive and element-wise: ["a","b"] and ["b","a"] differ, and a
        // null list equals only another null list, not an empty one.
        if (this$payMethods == null ? other$payMethods != null : !this$payMethods.equals(other$payMethods))
            return false;
        final Object this$payMethodName = this.getPayMethodName();
        final Object other$payMethodName = other.getPayMethodName();
        if (this$payMethodName == null ? other$payMethodName != null : !this$payMethodName.equals(other$payMethodName))
            return false;
        final Object this$updateTime = this.getUpdateTime();
        final Object other$updateTime = other.getUpdateTime();
        if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime))
            return false;
        return true;
    }

    /**
     * A subclass that adds fields to equality needs its own override here so it is not reported
     * equal to plain instances.
     */
    protected boolean canEqual(Object other) {
        return other instanceof PayProMerchantRelPayInsQryWebServiceRspBo;
    }

    @Override
    public int hashCode() {
        // Same 59/43 fold as equals' field order: with all eight fields null the first step gives
        // 1*59+43 = 102 and the second 102*59+43 = 6061, and the result then wraps within int.
        final int PRIME = 59;
        int result = 1;
        final Object $merchantId = this.getMerchantId();
        result = result * PRIME + ($merchantId == null ? 43 : $merchantId.hashCode());
        final Object $merchantName = this.getMerchantName();
        result = result * PRIME + ($merchantName == null ? 43 : $merchantName.hashCode());
        final Object $merchantType = this.getMerchantType();
        result = result * PRIME + ($merchantType == null ? 43 : $merchantType.hashCode());
        final Object $paymentInsId = this.getPaymentInsId();
        result = result * PRIME + ($paymentInsId == null ? 43 : $paymentInsId.hashCode());
        final Object $paymentInsName = this.getPaymentInsName();
        result = result * PRIME + ($paymentInsName == null ? 43 : $paymentInsName.hashCode());
        final Object $payMethods = this.getPayMethods();
        // List.hashCode also depends on element order, so it agrees with the order-sensitive list
        // comparison in equals.
        result = result * PRIME + ($payMethods == null ? 43 : $payMethods.hashCode());
        final Object $payMethodName = this.getPayMethodName();
        result = result * PRIME + ($payMethodName == null ? 43 : $payMethodName.hashCode());
        final Object $updateTime = this.getUpdateTime();
        result = result * PRIME + ($updateTime == null ? 43 : $updateTime.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The list is printed through its own toString, for example payMethods=[a, b], and null
        // fields appear as the text null.
        return "PayProMerchantRelPayInsQryWebServiceRspBo(merchantId=" + this.getMerchantId() + ", merchantName=" + this.getMerchantName() + ", merchantType=" + this.getMerchantType() + ", paymentInsId=" + this.getPaymentInsId() + ", paymentInsName=" + this.getPaymentInsName() + ", payMethods=" + this.getPayMethods() + ", payMethodName=" + this.getPayMethodName() + ", updateTime=" + this.getUpdateTime() + ")";
    }
}
