/*
 * Holds the success totals the payment center reports for one query: how many payments and refunds
 * succeeded, and their summed amounts. All four values are strings, so counts and sums are neither
 * parsed nor validated here. Equality and hashing use all four values, so two snapshots can be
 * compared directly. PayProQuerySuccessDataCombServiceRspBo embeds one instance as its
 * payCenterData and relies on this equals and hashCode when comparing or hashing itself.
 */
package com.zenronix.payment.pay.comb.bo;

import java.io.Serializable;

/**
 * 支付查询成功数据组合服务PayCenterRspBo
 */
public class PayProQuerySuccessDataCombServicePayCenterRspBo implements Serializable {

    private static final long serialVersionUID = 6334514998676635450L;
    /**
     * 支付成功笔数
     */
    private String paySuccessCount;
    /**
     * 支付成功金额
     */
    private String payTotalFee;
    /**
     * 退款成功笔数
     */
    private String refundSuccessCount;
    /**
     * 退款成功金额
     */
    private String refundTotalFee;

    public String getPaySuccessCount() {
        return this.paySuccessCount;
    }

    public String getPayTotalFee() {
        return this.payTotalFee;
    }

    public String getRefundSuccessCount() {
        return this.refundSuccessCount;
    }

    public String getRefundTotalFee() {
        return this.refundTotalFee;
    }

    public void setPaySuccessCount(final String paySuccessCount) {
        this.paySuccessCount = paySuccessCount;
    }

    public void setPayTotalFee(final String payTotalFee) {
        this.payTotalFee = payTotalFee;
    }

    public void setRefundSuccessCount(final String refundSuccessCount) {
        this.refundSuccessCount = refundSuccessCount;
    }

    public void setRefundTotalFee(final String refundTotalFee) {
        this.refundTotalFee = refundTotalFee;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PayProQuerySuccessDataCombServicePayCenterRspBo)) return false;
        final PayProQuerySuccessDataCombServicePayCenterRspBo other = (PayProQuerySuccessDataCombServicePayCenterRspBo) o;
        // Delegating to the other object's canEqual keeps equality symmetric if a subclass narrows
        // the types it accepts.
        if (!other.canEqual((Object) this)) return false;
        final Object this$paySuccessCount = this.getPaySuccessCount();
        final Object other$paySuccessCount = other.getPaySuccessCount();
        if (this$paySuccessCount == null ? other$paySuccessCount != null : !this$paySuccessCount.equals(other$paySuccessCount))
            return false;
        final Object this$payTotalFee = this.getPayTotalFee();
        final Object other$payTotalFee = other.getPayTotalFee();
        if (this$payTotalFee == null ? other$payTotalFee != null : !this$payTotalFee.equals(other$payTotalFee))
            return false;
        final Object this$refundSuccessCount = this.getRefundSuccessCount();
        final Object other$refundSuccessCount = other.getRefundSuccessCount();
        if (this$refundSuccessCount == null ? other$refundSuccessCount != null : !this$refundSuccessCount.equals(other$refundSuccessCount))
            return false;
        final Object this$refundTotalFee = this.getRefundTotalFee();
        final Object other$refundTotalFee = other.getRefundTotalFee();
        if (this$refundTotalFee == null ? other$refundTotalFee != null : !this$refundTotalFee.equals(other$refundTotalFee))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof PayProQuerySuccessDataCombServicePayCenterRspBo;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Each field is folded in as result*59+hash, with 43 for null. With all four fields null
        // the steps are 102, 6061, 357642 and finally 21100921.
        int result = 1;
        final Object $paySuccessCount = this.getPaySuccessCount();
        result = result * PRIME + ($paySuccessCount == null ? 43 : $paySuccessCount.hashCode());
        final Object $payTotalFee = this.getPayTotalFee();
        result = result * PRIME + ($payTotalFee == null ? 43 : $payTotalFee.hashCode());
        final Object $refundSuccessCount = this.getRefundSuccessCount();
        result = result * PRIME + ($refundSuccessCount == null ? 43 : $refundSuccessCount.hashCode());
        final Object $refundTotalFee = this.getRefundTotalFee();
        result = result * PRIME + ($refundTotalFee == null ? 43 : $refundTotalFee.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints all four values without quotes, so a null field and the text null look the same
        // in the output.
        return "PayProQuerySuccessDataCombServicePayCenterRspBo(paySuccessCount=" + this.getPaySuccessCount() + ", payTotalFee=" + this.getPayTotalFee() + ", refundSuccessCount=" + this.getRefundSuccessCount() + ", refundTotalFee=" + this.getRefundTotalFee() + ")";
    }
}
