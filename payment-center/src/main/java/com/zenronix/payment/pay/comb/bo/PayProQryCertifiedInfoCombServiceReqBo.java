/*
 * Holds three identifiers for asking about the certification of an earlier payment: a
 * business-system id, the current external order number and the external order number of the
 * original payment. All three are marked required for documentation. Equality, hashing and
 * toString are all computed from these three values.
 */
package com.zenronix.payment.pay.comb.bo;

import com.zenronix.utils.generatedoc.annotation.DocField;

import java.io.Serializable;

/**
 * @Description 认证查询组合服务REQ_BO
 */
public class PayProQryCertifiedInfoCombServiceReqBo implements Serializable {

    private static final long serialVersionUID = -2957313771842672757L;
    /**
     * The DocField annotation only records a description and a required flag. Nothing in this
     * class checks for null, so whoever reads the object must enforce the required values.
     */
    @DocField(desc = "业务系统ID", required = true)
    private Long busiId;
    @DocField(desc = "外部订单号", required = true)
    private String outOrderId;
    @DocField(desc = "原支付外部订单号", required = true)
    private String oriOutOrderId;

    public Long getBusiId() {
        return this.busiId;
    }

    public String getOutOrderId() {
        return this.outOrderId;
    }

    public String getOriOutOrderId() {
        return this.oriOutOrderId;
    }

    public void setBusiId(final Long busiId) {
        this.busiId = busiId;
    }

    public void setOutOrderId(final String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public void setOriOutOrderId(final String oriOutOrderId) {
        this.oriOutOrderId = oriOutOrderId;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PayProQryCertifiedInfoCombServiceReqBo)) return false;
        final PayProQryCertifiedInfoCombServiceReqBo other = (PayProQryCertifiedInfoCombServiceReqBo) o;
        // Calling canEqual on the other object keeps equality symmetric when subclasses narrow
        // what they accept.
        if (!other.canEqual((Object) this)) return false;
        final Object this$busiId = this.getBusiId();
        final Object other$busiId = other.getBusiId();
        // Fields are compared in declaration order, and the first mismatch returns false. A null
        // field equals only another null.
        if (this$busiId == null ? other$busiId != null : !this$busiId.equals(other$busiId)) return false;
        final Object this$outOrderId = this.getOutOrderId();
        final Object other$outOrderId = other.getOutOrderId();
        if (this$outOrderId == null ? other$outOrderId != null : !this$outOrderId.equals(other$outOrderId))
            return false;
        final Object this$oriOutOrderId = this.getOriOutOrderId();
        final Object other$oriOutOrderId = other.getOriOutOrderId();
        if (this$oriOutOrderId == null ? other$oriOutOrderId != null : !this$oriOutOrderId.equals(other$oriOutOrderId))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof PayProQryCertifiedInfoCombServiceReqBo;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // With all three fields null, the hash is built as 1*59+43=102, then 102*59+43=6061, then
        // 6061*59+43=357642. Integer overflow on larger values simply wraps, which is acceptable
        // for a hash.
        int result = 1;
        final Object $busiId = this.getBusiId();
        result = result * PRIME + ($busiId == null ? 43 : $busiId.hashCode());
        final Object $outOrderId = this.getOutOrderId();
        result = result * PRIME + ($outOrderId == null ? 43 : $outOrderId.hashCode());
        final Object $oriOutOrderId = this.getOriOutOrderId();
        result = result * PRIME + ($oriOutOrderId == null ? 43 : $oriOutOrderId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints all three fields, so the order numbers appear in any log line that includes this
        // object.
        return "PayProQryCertifiedInfoCombServiceReqBo(busiId=" + this.getBusiId() + ", outOrderId=" + this.getOutOrderId() + ", oriOutOrderId=" + this.getOriOutOrderId() + ")";
    }
}
