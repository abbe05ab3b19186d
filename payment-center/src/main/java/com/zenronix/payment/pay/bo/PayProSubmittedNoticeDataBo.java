/*
 * A mutable, serializable holder for nine String fields reporting the result of a submitted
 * payment: business system id and code, outer and center order ids, pay order id, pay method, paid
 * amount, and result code and description. Each field is written and read through a plain setter
 * and getter. equals, hashCode and toString read the same nine fields through the getters. The
 * DocField required flags are not checked anywhere in this class, so any field may still be null.
 */
package com.zenronix.payment.pay.bo;

import com.zenronix.utils.generatedoc.annotation.DocField;

import java.io.Serializable;

public class PayProSubmittedNoticeDataBo implements Serializable {
    /**
     * Fixed so the serialized form stays stable; changing it makes streams written with the old
     * value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 3889704370017259325L;

    @DocField(desc = "业务系统ID", required = true)
    private String busiId;

    @DocField(desc = "业务系统编码", required = true)
    private String busiCode;

    @DocField(desc = "外部订单号", required = true)
    private String outOrderId;

    @DocField(desc = "支付中心订单号", required = true)
    private String orderId;

    @DocField(desc = "支付订单ID", required = true)
    private String payOrderId;

    @DocField(desc = "支付方式", required = true)
    private String payMethod;
    /** 实付金额 */
    @DocField(desc = "实付金额", required = true)
    private String realFee;

    /** 状态 */
    @DocField(desc = "状态", required = true)
    private String resultCode;
    /** 状态描述 */
    @DocField(desc = "状态描述", required = true)
    private String resultDesc;
    /**
     * Getters return the stored value directly; a field whose setter was never called reads as
     * null.
     */
    public String getBusiId() {
        return busiId;
    }

    public String getBusiCode() {
        return busiCode;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public String getPayMethod() {
        return payMethod;
    }

    /**
     * The paid amount is kept as text, so its format is whatever the setter received, and any
     * arithmetic needs an explicit parse that can fail on a non-numeric value.
     */
    public String getRealFee() {
        return realFee;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    /**
     * Setters accept any value, including null or empty strings, without checks or conversion.
     */
    public void setBusiId(String busiId) {
        this.busiId = busiId;
    }

    public void setBusiCode(String busiCode) {
        this.busiCode = busiCode;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setRealFee(String realFee) {
        this.realFee = realFee;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }
    /**
     * Compares the nine fields in declaration order and returns false at the first mismatch; two
     * nulls count as equal, while a null against a non-null value does not.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PayProSubmittedNoticeDataBo)) return false;
        final PayProSubmittedNoticeDataBo other = (PayProSubmittedNoticeDataBo) o;
        // Asking the other object's canEqual keeps equals symmetric if a subclass narrows what it
        // accepts.
        if (!other.canEqual((Object) this)) return false;
        final Object this$busiId = this.getBusiId();
        final Object other$busiId = other.getBusiId();
        if (this$busiId == null ? other$busiId != null : !this$busiId.equals(other$busiId)) return false;
        final Object this$busiCode = this.getBusiCode();
        final Object other$busiCode = other.getBusiCode();
        if (this$busiCode == null ? other$busiCode != null : !this$busiCode.equals(other$busiCode)) return false;
        final Object this$outOrderId = this.getOutOrderId();
        final Object other$outOrderId = other.getOutOrderId();
        if (this$outOrderId == null ? other$outOrderId != null : !this$outOrderId.equals(other$outOrderId))
            return false;
        final Object this$orderId = this.getOrderId();
        final Object other$orderId = other.getOrderId();
        if (this$orderId == null ? other$orderId != null : !this$orderId.equals(other$orderId)) return false;
        final Object this$payOrderId = this.getPayOrderId();
        final Object other$payOrderId = other.getPayOrderId();
        if (this$payOrderId == null ? other$payOrderId != null : !this$payOrderId.equals(other$payOrderId))
            return false;
        final Object this$payMethod = this.getPayMethod();
        final Object other$payMethod = other.getPayMethod();
        if (this$payMethod == null ? other$payMethod != null : !this$payMethod.equals(other$payMethod)) return false;
        final Object this$realFee = this.getRealFee();
        final Object other$realFee = other.getRealFee();
        // realFee is compared as text, so "10.0" and "10.00" make two instances unequal even
        // though they name the same amount.
        if (this$realFee == null ? other$realFee != null : !this$realFee.equals(other$realFee)) return false;
        final Object this$resultCode = this.getResultCode();
        final Object other$resultCode = other.getResultCode();
        if (this$resultCode == null ? other$resultCode != null : !this$resultCode.equals(other$resultCode))
            return false;
        final Object this$resultDesc = this.getResultDesc();
        final Object other$resultDesc = other.getResultDesc();
        if (this$resultDesc == null ? other$resultDesc != null : !this$resultDesc.equals(other$resultDesc))
            return false;
        return true;
    }

    /**
     * A subclass that adds fields should override this to accept only its own type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PayProSubmittedNoticeDataBo;
    }

    /**
     * Uses the same nine fields as equals, so equal instances always hash alike; each step
     * computes result * 59 plus the field's hash, or 43 for null, and overflow wraps silently.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $busiId = this.getBusiId();
        // With busiId null the first step gives 1 * 59 + 43 = 102; a null busiCode then gives 102
        // * 59 + 43 = 6061.
        result = result * PRIME + ($busiId == null ? 43 : $busiId.hashCode());
        final Object $busiCode = this.getBusiCode();
        result = result * PRIME + ($busiCode == null ? 43 : $busiCode.hashCode());
        final Object $outOrderId = this.getOutOrderId();
        result = result * PRIME + ($outOrderId == null ? 43 : $outOrderId.hashCode());
        final Object $orderId = this.getOrderId();
        result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
        final Object $payOrderId = this.getPayOrderId();
        result = result * PRIME + ($payOrderId == null ? 43 : $payOrderId.hashCode());
        final Object $payMethod = this.getPayMethod();
        result = result * PRIME + ($payMethod == null ? 43 : $payMethod.hashCode());
        final Object $realFee = this.getRealFee();
        result = result * PRIME + ($realFee == null ? 43 : $realFee.hashCode());
        final Object $resultCode = this.getResultCode();
        result = result * PRIME + ($resultCode == null ? 43 : $resultCode.hashCode());
        final Object $resultDesc = this.getResultDesc();
        result = result * PRIME + ($resultDesc == null ? 43 : $resultDesc.hashCode());
        return result;
    }

    /**
     * Null fields print as "null"; the amount and the order ids appear verbatim in any log line
     * built from this.
     */
    public String toString() {
        return "PayProSubmittedNoticeDataBo(busiId=" + this.getBusiId() + ", busiCode=" + this.getBusiCode() + ", outOrderId=" + this.getOutOrderId() + ", orderId=" + this.getOrderId() + ", payOrderId=" + this.getPayOrderId() + ", payMethod=" + this.getPayMethod() + ", realFee=" + this.getRealFee() + ", resultCode=" + this.getResultCode() + ", resultDesc=" + this.getResultDesc() + ")";
    }
}
