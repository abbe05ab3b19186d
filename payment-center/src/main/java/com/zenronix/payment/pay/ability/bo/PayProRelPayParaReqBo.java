/*
 * Holds a merchant ID, one payment-channel object, the creating and updating operator IDs and a
 * remark as a mutable, serializable value. Callers fill it through the setters and read it back
 * through the getters. No field is checked or defaulted, so any of them may be null. Equality,
 * hashing and the text form all read the same five fields through the getters, so two instances
 * whose field values are equal are equal and hash alike.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

public class PayProRelPayParaReqBo implements Serializable {

    /**
     * Keep this value fixed, since instances serialized under an older value fail to deserialize
     * once it changes.
     */
    private static final long serialVersionUID = -2359828100867842803L;

    // 商户ID
    private String merchantId;
    // 支付通道
    private PayProMerchantPayInsDataBo paymentIns;
    // 创建人
    private String createOperId;
    // 更新人
    private String updateOperId;
    // 备注
    private String remark;

    public String getMerchantId() {
        return merchantId;
    }

    public PayProMerchantPayInsDataBo getPaymentIns() {
        return paymentIns;
    }

    public String getCreateOperId() {
        return createOperId;
    }

    public String getUpdateOperId() {
        return updateOperId;
    }

    public String getRemark() {
        return remark;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setPaymentIns(PayProMerchantPayInsDataBo paymentIns) {
        this.paymentIns = paymentIns;
    }

    public void setCreateOperId(String createOperId) {
        this.createOperId = createOperId;
    }

    public void setUpdateOperId(String updateOperId) {
        this.updateOperId = updateOperId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // Also rejects null, because instanceof is false for a null reference.
        if (!(o instanceof PayProRelPayParaReqBo)) return false;
        final PayProRelPayParaReqBo other = (PayProRelPayParaReqBo) o;
        // Asks the other object as well, so a subclass that narrows canEqual cannot be equal to a
        // plain instance in only one direction; this keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$merchantId = this.getMerchantId();
        final Object other$merchantId = other.getMerchantId();
        if (this$merchantId == null ? other$merchantId != null : !this$merchantId.equals(other$merchantId))
            return false;
        final Object this$paymentIns = this.getPaymentIns();
        final Object other$paymentIns = other.getPaymentIns();
        // Delegates to the payment-channel object's own equals, so how deep this comparison goes
        // depends on that type.
        if (this$paymentIns == null ? other$paymentIns != null : !this$paymentIns.equals(other$paymentIns))
            return false;
        final Object this$createOperId = this.getCreateOperId();
        final Object other$createOperId = other.getCreateOperId();
        if (this$createOperId == null ? other$createOperId != null : !this$createOperId.equals(other$createOperId))
            return false;
        final Object this$updateOperId = this.getUpdateOperId();
        final Object other$updateOperId = other.getUpdateOperId();
        if (this$updateOperId == null ? other$updateOperId != null : !this$updateOperId.equals(other$updateOperId))
            return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof PayProRelPayParaReqBo;
    }

    /**
     * Folds each field in as result*59 plus its hash, using 43 for null. With all five fields null
     * the steps give 102, 6061, 357642, 21100921 and finally 1244954382. Every field feeds the
     * hash, so changing one after the object is placed in a hash-based collection leaves it in the
     * wrong bucket.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $merchantId = this.getMerchantId();
        result = result * PRIME + ($merchantId == null ? 43 : $merchantId.hashCode());
        final Object $paymentIns = this.getPaymentIns();
        result = result * PRIME + ($paymentIns == null ? 43 : $paymentIns.hashCode());
        final Object $createOperId = this.getCreateOperId();
        result = result * PRIME + ($createOperId == null ? 43 : $createOperId.hashCode());
        final Object $updateOperId = this.getUpdateOperId();
        result = result * PRIME + ($updateOperId == null ? 43 : $updateOperId.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Joins the fields in declaration order, shows a null as the text null, and prints the
        // channel object through its own toString.
        return "PayProRelPayParaReqBo(merchantId=" + this.getMerchantId() + ", paymentIns=" + this.getPaymentIns() + ", createOperId=" + this.getCreateOperId() + ", updateOperId=" + this.getUpdateOperId() + ", remark=" + this.getRemark() + ")";
    }
}
