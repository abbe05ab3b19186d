/*
 * Serializable request with payMethod as a Long, outOrderId and busiId. equals and hashCode are
 * value-based over all three fields. equals checks canEqual on the other object, so a subclass can
 * opt out of equality. hashCode folds the three field hashes together with multiplier 59.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

public class ChinaBankRealPayBusiReqBo implements Serializable {

    private static final long serialVersionUID = 1100747144028918835L;

    /**
     * 支付平台编码
     */
    private Long payMethod;

    /**
     * 商城系统号
     */
    private String outOrderId;
    /**
     * 标识本地单号当前访问哪一个业务
     */
    private Long busiId;

    public Long getPayMethod() {
        return payMethod;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public Long getBusiId() {
        return busiId;
    }

    public void setPayMethod(final Long payMethod) {
        this.payMethod = payMethod;
    }

    public void setOutOrderId(final String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public void setBusiId(final Long busiId) {
        this.busiId = busiId;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ChinaBankRealPayBusiReqBo)) return false;
        ChinaBankRealPayBusiReqBo other = (ChinaBankRealPayBusiReqBo) o;
        // Asking the other object keeps equality symmetric. If a subclass overrides canEqual to
        // reject this type, both a.equals(b) and b.equals(a) return false.
        if (!other.canEqual((Object) this)) return false;
        Object this$payMethod = this.getPayMethod();
        Object other$payMethod = other.getPayMethod();
        // Null-safe comparison in which two nulls count as equal. Fields are read through getters,
        // so a subclass overriding a getter changes the result.
        if (this$payMethod == null ? other$payMethod != null : !this$payMethod.equals(other$payMethod)) return false;
        Object this$outOrderId = this.getOutOrderId();
        Object other$outOrderId = other.getOutOrderId();
        if (this$outOrderId == null ? other$outOrderId != null : !this$outOrderId.equals(other$outOrderId))
            return false;
        Object this$busiId = this.getBusiId();
        Object other$busiId = other.getBusiId();
        if (this$busiId == null ? other$busiId != null : !this$busiId.equals(other$busiId)) return false;
        return true;
    }

    /**
     * Subclasses that add state should override this so they do not compare equal to plain
     * instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ChinaBankRealPayBusiReqBo;
    }

    @Override
    public int hashCode() {
        // With all three fields null the result is ((1*59+43)*59+43)*59+43 = 357642. Int
        // arithmetic wraps silently on overflow.
        final int PRIME = 59;
        int result = 1;
        final Object $payMethod = this.getPayMethod();
        result = result * PRIME + ($payMethod == null ? 43 : $payMethod.hashCode());
        final Object $outOrderId = this.getOutOrderId();
        result = result * PRIME + ($outOrderId == null ? 43 : $outOrderId.hashCode());
        final Object $busiId = this.getBusiId();
        result = result * PRIME + ($busiId == null ? 43 : $busiId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ChinaBankRealPayBusiReqBo(payMethod=" + this.getPayMethod() + ", outOrderId=" + this.getOutOrderId() + ", busiId=" + this.getBusiId() + ")";
    }
}
