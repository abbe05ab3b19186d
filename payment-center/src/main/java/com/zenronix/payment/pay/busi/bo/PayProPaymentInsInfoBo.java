/*
 * Bundles one payment institution id with its list of payment method ids and a nested
 * PayProPayParaInfoBo. Equality, hashing and toString walk the three fields in declaration order
 * and delegate to each field's own methods. The nested object is therefore compared by the
 * contents of its list rather than by reference.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;
import java.util.List;

public class PayProPaymentInsInfoBo implements Serializable {

    /**
     * Fixed identifier for Java serialization; changing it makes instances serialized under the
     * old value fail to deserialize.
     */
    private static final long serialVersionUID = -5231638068298215162L;
    /**
     * 支付方式列表
     */
    private List<Long> payMethodList;
    /**
     * 支付参数信息
     */
    private PayProPayParaInfoBo payParaInfoBo;
    /**
     * 支付机构ID
     */
    private Long paymentInsId;

    public List<Long> getPayMethodList() {
        return payMethodList;
    }

    public PayProPayParaInfoBo getPayParaInfoBo() {
        return payParaInfoBo;
    }

    public Long getPaymentInsId() {
        return paymentInsId;
    }

    public void setPayMethodList(List<Long> payMethodList) {
        this.payMethodList = payMethodList;
    }

    public void setPayParaInfoBo(PayProPayParaInfoBo payParaInfoBo) {
        this.payParaInfoBo = payParaInfoBo;
    }

    public void setPaymentInsId(Long paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    /**
     * Compares fields in turn and returns false at the first mismatch. A null field matches only
     * null, and payment method lists must hold equal Long values in the same order. The
     * institution id is compared with Long.equals, so by value, not identity.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PayProPaymentInsInfoBo)) return false;
        PayProPaymentInsInfoBo other = (PayProPaymentInsInfoBo) o;
        if (!other.canEqual(this)) return false;
        Object this$payMethodList = this.getPayMethodList();
        Object other$payMethodList = other.getPayMethodList();
        if (this$payMethodList == null ? other$payMethodList != null : !this$payMethodList.equals(other$payMethodList))
            return false;
        Object this$payParaInfoBo = this.getPayParaInfoBo();
        Object other$payParaInfoBo = other.getPayParaInfoBo();
        if (this$payParaInfoBo == null ? other$payParaInfoBo != null : !this$payParaInfoBo.equals(other$payParaInfoBo))
            return false;
        Object this$paymentInsId = this.getPaymentInsId();
        Object other$paymentInsId = other.getPaymentInsId();
        if (this$paymentInsId == null ? other$paymentInsId != null : !this$paymentInsId.equals(other$paymentInsId))
            return false;
        return true;
    }

    /**
     * A subclass may narrow this to keep equals symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof PayProPaymentInsInfoBo;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $payMethodList = this.getPayMethodList();
        // Starts at 1, and for each field multiplies by 59 and adds the field's hash, or 43 when
        // it is null. With all three fields null the running value goes 102, then 6061, then
        // 357642. Any change to the stored list after the object is placed in a hash-based
        // collection changes this value.
        result = result * PRIME + ($payMethodList == null ? 43 : $payMethodList.hashCode());
        Object $payParaInfoBo = this.getPayParaInfoBo();
        result = result * PRIME + ($payParaInfoBo == null ? 43 : $payParaInfoBo.hashCode());
        Object $paymentInsId = this.getPaymentInsId();
        result = result * PRIME + ($paymentInsId == null ? 43 : $paymentInsId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PayProPaymentInsInfoBo(payMethodList=" + this.getPayMethodList() + ", payParaInfoBo=" + this.getPayParaInfoBo() + ", paymentInsId=" + this.getPaymentInsId() + ")";
    }
}
