/*
 * Records one reconciliation result for a bill date or month, a payment institution and that
 * institution's merchant id. It holds success counts and amounts for payments and refunds, both as
 * seen by the payment platform and as reported by the institution, so the two sides can be
 * compared. Fields are nullable Longs and one String with unchecked accessors. equals and hashCode
 * are value based over the same twelve fields, and billMonth takes no part in equality, hashing or
 * toString.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;

public class PBillResultPo implements Serializable {
    private Long resultId;

    /**
     * 对账日期
     */
    private Long billDate;

    /**
     * Stored and readable, but skipped by equals, hashCode and toString, so two results differing
     * only here compare equal and hash alike.
     */
    private Long billMonth;

    /**
     * 支付机构
     */
    private Long paymentIns;

    /**
     * 支付机构商户ID
     */
    private String paymentMchId;

    /**
     * 支付平台支付成功订单笔数
     */
    private Long payCenterPayCount;

    /**
     * 支付平台支付成功金额
     */
    private Long payCenterPayFee;

    /**
     * 支付平台退款成功订单笔数
     */
    private Long payCenterRefundCount;

    /**
     * 支付平台退款成功金额
     */
    private Long payCenterRefundFee;

    /**
     * 支付机构支付成功笔数
     */
    private Long paymentInsPayCount;

    /**
     * 支付机构支付成功金额
     */
    private Long paymentInsPayFee;

    /**
     * 支付机构退款成功笔数
     */
    private Long paymentInsRefundCount;

    /**
     * 支付机构退款成功金额
     */
    private Long paymentInsRefundFee;

    /**
     * Serialization compares this value, so changing it makes earlier serialized results
     * unreadable; toString also prints it, always as 1.
     */
    private static final long serialVersionUID = 1L;

    public Long getResultId() {
        return resultId;
    }

    public void setResultId(Long resultId) {
        this.resultId = resultId;
    }

    public Long getBillDate() {
        return billDate;
    }

    public void setBillDate(Long billDate) {
        this.billDate = billDate;
    }

    public Long getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Long billMonth) {
        this.billMonth = billMonth;
    }

    public Long getPaymentIns() {
        return paymentIns;
    }

    public void setPaymentIns(Long paymentIns) {
        this.paymentIns = paymentIns;
    }

    public String getPaymentMchId() {
        return paymentMchId;
    }

    public void setPaymentMchId(String paymentMchId) {
        this.paymentMchId = paymentMchId;
    }

    public Long getPayCenterPayCount() {
        return payCenterPayCount;
    }

    public void setPayCenterPayCount(Long payCenterPayCount) {
        this.payCenterPayCount = payCenterPayCount;
    }

    public Long getPayCenterPayFee() {
        return payCenterPayFee;
    }

    public void setPayCenterPayFee(Long payCenterPayFee) {
        this.payCenterPayFee = payCenterPayFee;
    }

    public Long getPayCenterRefundCount() {
        return payCenterRefundCount;
    }

    public void setPayCenterRefundCount(Long payCenterRefundCount) {
        this.payCenterRefundCount = payCenterRefundCount;
    }

    public Long getPayCenterRefundFee() {
        return payCenterRefundFee;
    }

    public void setPayCenterRefundFee(Long payCenterRefundFee) {
        this.payCenterRefundFee = payCenterRefundFee;
    }

    public Long getPaymentInsPayCount() {
        return paymentInsPayCount;
    }

    public void setPaymentInsPayCount(Long paymentInsPayCount) {
        this.paymentInsPayCount = paymentInsPayCount;
    }

    public Long getPaymentInsPayFee() {
        return paymentInsPayFee;
    }

    public void setPaymentInsPayFee(Long paymentInsPayFee) {
        this.paymentInsPayFee = paymentInsPayFee;
    }

    public Long getPaymentInsRefundCount() {
        return paymentInsRefundCount;
    }

    public void setPaymentInsRefundCount(Long paymentInsRefundCount) {
        this.paymentInsRefundCount = paymentInsRefundCount;
    }

    public Long getPaymentInsRefundFee() {
        return paymentInsRefundFee;
    }

    public void setPaymentInsRefundFee(Long paymentInsRefundFee) {
        this.paymentInsRefundFee = paymentInsRefundFee;
    }

    @Override
    public boolean equals(Object that) {
        // Same-reference shortcut, taken before any field is read.
        if (this == that) {
            return true;
        }
        if (that == null) {
            return false;
        }
        // Requires an exact class match rather than instanceof, so a subclass instance never
        // equals a PBillResultPo and symmetry holds across the hierarchy.
        if (getClass() != that.getClass()) {
            return false;
        }
        PBillResultPo other = (PBillResultPo) that;
        // Each field is compared null-safely: two nulls match, and null against a value does not.
        // Values use Long or String equals rather than ==, because boxed Longs outside the small
        // cached range are distinct objects even when equal. All twelve comparisons must hold, and
        // the chain stops at the first mismatch.
        return (this.getResultId() == null ? other.getResultId() == null : this.getResultId().equals(other.getResultId()))
                && (this.getBillDate() == null ? other.getBillDate() == null : this.getBillDate().equals(other.getBillDate()))
                && (this.getPaymentIns() == null ? other.getPaymentIns() == null : this.getPaymentIns().equals(other.getPaymentIns()))
                && (this.getPaymentMchId() == null ? other.getPaymentMchId() == null : this.getPaymentMchId().equals(other.getPaymentMchId()))
                && (this.getPayCenterPayCount() == null ? other.getPayCenterPayCount() == null : this.getPayCenterPayCount().equals(other.getPayCenterPayCount()))
                && (this.getPayCenterPayFee() == null ? other.getPayCenterPayFee() == null : this.getPayCenterPayFee().equals(other.getPayCenterPayFee()))
                && (this.getPayCenterRefundCount() == null ? other.getPayCenterRefundCount() == null : this.getPayCenterRefundCount().equals(other.getPayCenterRefundCount()))
                && (this.getPayCenterRefundFee() == null ? other.getPayCenterRefundFee() == null : this.getPayCenterRefundFee().equals(other.getPayCenterRefundFee()))
                && (this.getPaymentInsPayCount() == null ? other.getPaymentInsPayCount() == null : this.getPaymentInsPayCount().equals(other.getPaymentInsPayCount()))
                && (this.getPaymentInsPayFee() == null ? other.getPaymentInsPayFee() == null : this.getPaymentInsPayFee().equals(other.getPaymentInsPayFee()))
                && (this.getPaymentInsRefundCount() == null ? other.getPaymentInsRefundCount() == null : this.getPaymentInsRefundCount().equals(other.getPaymentInsRefundCount()))
                && (this.getPaymentInsRefundFee() == null ? other.getPaymentInsRefundFee() == null : this.getPaymentInsRefundFee().equals(other.getPaymentInsRefundFee()));
    }

    @Override
    public int hashCode() {
        // Folds the same twelve fields that equals checks with a multiplier of 31, so equal
        // objects give equal hashes, and a null field adds 0. For example, resultId 5 with all
        // else null gives 31*1+5=36 after the first step. Each of the other eleven steps then
        // multiplies by 31, wrapping on int overflow.
        final int prime = 31;
        int result = 1;
        // Any field added to equals must be added here as well, or equal objects could hash
        // differently.
        result = prime * result + ((getResultId() == null) ? 0 : getResultId().hashCode());
        result = prime * result + ((getBillDate() == null) ? 0 : getBillDate().hashCode());
        result = prime * result + ((getPaymentIns() == null) ? 0 : getPaymentIns().hashCode());
        result = prime * result + ((getPaymentMchId() == null) ? 0 : getPaymentMchId().hashCode());
        result = prime * result + ((getPayCenterPayCount() == null) ? 0 : getPayCenterPayCount().hashCode());
        result = prime * result + ((getPayCenterPayFee() == null) ? 0 : getPayCenterPayFee().hashCode());
        result = prime * result + ((getPayCenterRefundCount() == null) ? 0 : getPayCenterRefundCount().hashCode());
        result = prime * result + ((getPayCenterRefundFee() == null) ? 0 : getPayCenterRefundFee().hashCode());
        result = prime * result + ((getPaymentInsPayCount() == null) ? 0 : getPaymentInsPayCount().hashCode());
        result = prime * result + ((getPaymentInsPayFee() == null) ? 0 : getPaymentInsPayFee().hashCode());
        result = prime * result + ((getPaymentInsRefundCount() == null) ? 0 : getPaymentInsRefundCount().hashCode());
        result = prime * result + ((getPaymentInsRefundFee() == null) ? 0 : getPaymentInsRefundFee().hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append(" [");
        // Calls hashCode, so the printed Hash changes whenever a compared field changes;
        // StringBuilder.append prints a null field as null.
        sb.append("Hash = ").append(hashCode());
        sb.append(", resultId=").append(resultId);
        sb.append(", billDate=").append(billDate);
        sb.append(", paymentIns=").append(paymentIns);
        sb.append(", paymentMchId=").append(paymentMchId);
        sb.append(", payCenterPayCount=").append(payCenterPayCount);
        sb.append(", payCenterPayFee=").append(payCenterPayFee);
        sb.append(", payCenterRefundCount=").append(payCenterRefundCount);
        sb.append(", payCenterRefundFee=").append(payCenterRefundFee);
        sb.append(", paymentInsPayCount=").append(paymentInsPayCount);
        sb.append(", paymentInsPayFee=").append(paymentInsPayFee);
        sb.append(", paymentInsRefundCount=").append(paymentInsRefundCount);
        sb.append(", paymentInsRefundFee=").append(paymentInsRefundFee);
        sb.append(", serialVersionUID=").append(serialVersionUID);
        sb.append("]");
        return sb.toString();
    }
}
