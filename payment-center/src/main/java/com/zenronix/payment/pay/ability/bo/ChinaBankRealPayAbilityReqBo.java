/*
 * Serializable request for a real-time transaction, holding a business code, external order
 * number, pay method, merchant number and total fee as strings. equals and hashCode are
 * value-based over all five fields, so two requests with the same field text are interchangeable
 * as map keys or set members. canEqual lets subclasses keep that comparison symmetric.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 *@description 中行实时交易 请求参数bo
 */
public class ChinaBankRealPayAbilityReqBo implements Serializable {
    private static final long serialVersionUID = 5282332016878870860L;

    private String busiCode; // 业务接口编码
    private String outOrderId; // 外部订单号
    private String payMethod; // 支付方式
    private String merchantId; // 商户号
    private String totalFee; // 总金额

    public String getBusiCode() {
        return busiCode;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setBusiCode(final String busiCode) {
        this.busiCode = busiCode;
    }

    public void setOutOrderId(final String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public void setPayMethod(final String payMethod) {
        this.payMethod = payMethod;
    }

    public void setMerchantId(final String merchantId) {
        this.merchantId = merchantId;
    }

    public void setTotalFee(final String totalFee) {
        this.totalFee = totalFee;
    }

    /**
     * Compares the five fields in declaration order and returns false at the first mismatch. Two
     * nulls count as equal, but null against a value does not. Values compare as text, so a
     * totalFee of "1.0" and one of "1.00" make two requests unequal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ChinaBankRealPayAbilityReqBo)) return false;
        ChinaBankRealPayAbilityReqBo other = (ChinaBankRealPayAbilityReqBo) o;
        // Asking the other object whether it accepts this one keeps equals symmetric if a subclass
        // overrides canEqual to reject plain instances.
        if (!other.canEqual((Object) this)) return false;
        Object this$busiCode = this.getBusiCode();
        Object other$busiCode = other.getBusiCode();
        if (this$busiCode == null ? other$busiCode != null : !this$busiCode.equals(other$busiCode)) return false;
        Object this$outOrderId = this.getOutOrderId();
        Object other$outOrderId = other.getOutOrderId();
        if (this$outOrderId == null ? other$outOrderId != null : !this$outOrderId.equals(other$outOrderId))
            return false;
        Object this$payMethod = this.getPayMethod();
        Object other$payMethod = other.getPayMethod();
        if (this$payMethod == null ? other$payMethod != null : !this$payMethod.equals(other$payMethod)) return false;
        Object this$merchantId = this.getMerchantId();
        Object other$merchantId = other.getMerchantId();
        if (this$merchantId == null ? other$merchantId != null : !this$merchantId.equals(other$merchantId))
            return false;
        Object this$totalFee = this.getTotalFee();
        Object other$totalFee = other.getTotalFee();
        if (this$totalFee == null ? other$totalFee != null : !this$totalFee.equals(other$totalFee)) return false;
        return true;
    }

    /**
     * A subclass that adds fields should override this to accept only its own type. Otherwise
     * equals could report a subclass instance equal to a base instance.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ChinaBankRealPayAbilityReqBo;
    }

    /**
     * Folds each field in as result*59 + fieldHash, using 43 for a null field, in the same order
     * equals checks them, so equal objects always hash alike. With all five fields null the result
     * runs 1, 102, 6061, 357642, 21100921, 1244954382. Non-null string hashes can overflow int;
     * the value then wraps silently, which is harmless because only consistency with equals
     * matters.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $busiCode = this.getBusiCode();
        result = result * PRIME + ($busiCode == null ? 43 : $busiCode.hashCode());
        Object $outOrderId = this.getOutOrderId();
        result = result * PRIME + ($outOrderId == null ? 43 : $outOrderId.hashCode());
        Object $payMethod = this.getPayMethod();
        result = result * PRIME + ($payMethod == null ? 43 : $payMethod.hashCode());
        Object $merchantId = this.getMerchantId();
        result = result * PRIME + ($merchantId == null ? 43 : $merchantId.hashCode());
        Object $totalFee = this.getTotalFee();
        result = result * PRIME + ($totalFee == null ? 43 : $totalFee.hashCode());
        return result;
    }

    /**
     * Reads values through the getters, so a subclass that overrides a getter changes what is
     * printed.
     */
    @Override
    public String toString() {
        return "ChinaBankRealPayAbilityReqBo(busiCode=" + this.getBusiCode() + ", outOrderId=" + this.getOutOrderId() + ", payMethod=" + this.getPayMethod() + ", merchantId=" + this.getMerchantId() + ", totalFee=" + this.getTotalFee() + ")";
    }
}
