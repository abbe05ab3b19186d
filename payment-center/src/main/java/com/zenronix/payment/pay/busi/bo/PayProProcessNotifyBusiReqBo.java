/*
 * Carries the data of a payment notice: payment method, payment center order id, the institution's
 * trade time, its transaction serial and any other returned data. Setters store values exactly as
 * passed, with no parsing, trimming or validation. Equality, hashing and toString cover all five
 * fields in declaration order, so two notices match only when every field matches exactly.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

public class PayProProcessNotifyBusiReqBo implements Serializable {

    /**
     * Fixed serialization identifier; changing it stops previously serialized instances from being
     * read back.
     */
    private static final long serialVersionUID = -436403010254886057L;
    /**
     * 支付方式
     */
    private Long payMethod;
    /**
     * 支付中心订单ID
     */
    private String payOrderId;
    /**
     * 支付机构返回交易时间
     */
    private String tradeTime;
    /**
     * 支付机构返回支付流水
     */
    private String payNotifyTransId;
    /**
     * 支付机构返回的其他数据
     */
    private String paymentInsReturnData;

    public Long getPayMethod() {
        return payMethod;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public String getPayNotifyTransId() {
        return payNotifyTransId;
    }

    public String getPaymentInsReturnData() {
        return paymentInsReturnData;
    }

    /**
     * Stored as a boxed Long, so null is accepted and later compared by value in equals.
     */
    public void setPayMethod(Long payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    /**
     * Kept as raw text, so two strings that denote the same moment in different formats are
     * treated as different by equals and hashCode.
     */
    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public void setPayNotifyTransId(String payNotifyTransId) {
        this.payNotifyTransId = payNotifyTransId;
    }

    /**
     * Stored unchanged. Because it takes part in equals and hashCode, any difference in it, even
     * whitespace, makes otherwise identical notices unequal.
     */
    public void setPaymentInsReturnData(String paymentInsReturnData) {
        this.paymentInsReturnData = paymentInsReturnData;
    }

    /**
     * Each field is compared null-safely, so null matches only null. Strings compare
     * case-sensitively, character by character, and payMethod compares as a Long value. The first
     * differing field ends the check.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PayProProcessNotifyBusiReqBo)) return false;
        PayProProcessNotifyBusiReqBo other = (PayProProcessNotifyBusiReqBo) o;
        if (!other.canEqual(this)) return false;
        Object this$payMethod = this.getPayMethod();
        Object other$payMethod = other.getPayMethod();
        if (this$payMethod == null ? other$payMethod != null : !this$payMethod.equals(other$payMethod)) return false;
        Object this$payOrderId = this.getPayOrderId();
        Object other$payOrderId = other.getPayOrderId();
        if (this$payOrderId == null ? other$payOrderId != null : !this$payOrderId.equals(other$payOrderId))
            return false;
        Object this$tradeTime = this.getTradeTime();
        Object other$tradeTime = other.getTradeTime();
        if (this$tradeTime == null ? other$tradeTime != null : !this$tradeTime.equals(other$tradeTime)) return false;
        Object this$payNotifyTransId = this.getPayNotifyTransId();
        Object other$payNotifyTransId = other.getPayNotifyTransId();
        if (this$payNotifyTransId == null ? other$payNotifyTransId != null : !this$payNotifyTransId.equals(other$payNotifyTransId))
            return false;
        Object this$paymentInsReturnData = this.getPaymentInsReturnData();
        Object other$paymentInsReturnData = other.getPaymentInsReturnData();
        if (this$paymentInsReturnData == null ? other$paymentInsReturnData != null : !this$paymentInsReturnData.equals(other$paymentInsReturnData))
            return false;
        return true;
    }

    /**
     * Paired with the instanceof test in equals so that a subclass overriding this can decline
     * equality with a base instance.
     */
    protected boolean canEqual(Object other) {
        return other instanceof PayProProcessNotifyBusiReqBo;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $payMethod = this.getPayMethod();
        // Accumulates as result * 59 plus the field hash, or 43 for null. With payMethod 1 and the
        // other four fields null, the steps give 60, 3583, 211440, 12475003 and 736025220.
        result = result * PRIME + ($payMethod == null ? 43 : $payMethod.hashCode());
        Object $payOrderId = this.getPayOrderId();
        result = result * PRIME + ($payOrderId == null ? 43 : $payOrderId.hashCode());
        Object $tradeTime = this.getTradeTime();
        result = result * PRIME + ($tradeTime == null ? 43 : $tradeTime.hashCode());
        Object $payNotifyTransId = this.getPayNotifyTransId();
        result = result * PRIME + ($payNotifyTransId == null ? 43 : $payNotifyTransId.hashCode());
        Object $paymentInsReturnData = this.getPaymentInsReturnData();
        result = result * PRIME + ($paymentInsReturnData == null ? 43 : $paymentInsReturnData.hashCode());
        return result;
    }

    /**
     * Prints all five fields in declaration order, with unset fields shown as the text null.
     */
    @Override
    public String toString() {
        return "PayProProcessNotifyBusiReqBo(payMethod=" + this.getPayMethod() + ", payOrderId=" + this.getPayOrderId() + ", tradeTime=" + this.getTradeTime() + ", payNotifyTransId=" + this.getPayNotifyTransId() + ", paymentInsReturnData=" + this.getPaymentInsReturnData() + ")";
    }
}
