/*
 * Groups one payment channel's ID and name with a list of its pay-method entries as a mutable,
 * serializable value. The setter stores the list reference as given, and the getter returns that
 * same reference, so changes made to the list through either side show up in this object.
 * Equality, hash and text form are all built from the three fields.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;
import java.util.List;

/**
 * 支付通道与支付方式关联数据
 */
public class PayProRelPaymentDataBo implements Serializable {

    /**
     * Keep this value stable so that previously serialized instances still deserialize.
     */
    private static final long serialVersionUID = 8399998538112233449L;

    // 支付通道ID
    private Long paymentInsId;
    // 支付通道名称
    private String paymentInsName;
    // 支付方式数据
    private List<PayProRelPayMethodDataBo> payMethods;

    public Long getPaymentInsId() {
        return paymentInsId;
    }

    public String getPaymentInsName() {
        return paymentInsName;
    }

    public List<PayProRelPayMethodDataBo> getPayMethods() {
        return payMethods;
    }

    public void setPaymentInsId(Long paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public void setPaymentInsName(String paymentInsName) {
        this.paymentInsName = paymentInsName;
    }

    public void setPayMethods(List<PayProRelPayMethodDataBo> payMethods) {
        this.payMethods = payMethods;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PayProRelPaymentDataBo)) return false;
        final PayProRelPaymentDataBo other = (PayProRelPaymentDataBo) o;
        if (!other.canEqual((Object) this)) return false;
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
        // List equality compares size and then elements pairwise in order. So the same pay methods
        // in a different order make two objects unequal, and a null list never matches an empty
        // one.
        if (this$payMethods == null ? other$payMethods != null : !this$payMethods.equals(other$payMethods))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof PayProRelPaymentDataBo;
    }

    /**
     * With every field null the result runs 1*59+43 = 102, then 6061, then 357642. A non-null list
     * adds the list's own hash, which changes whenever any element or the order of the elements
     * changes.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $paymentInsId = this.getPaymentInsId();
        result = result * PRIME + ($paymentInsId == null ? 43 : $paymentInsId.hashCode());
        final Object $paymentInsName = this.getPaymentInsName();
        result = result * PRIME + ($paymentInsName == null ? 43 : $paymentInsName.hashCode());
        final Object $payMethods = this.getPayMethods();
        result = result * PRIME + ($payMethods == null ? 43 : $payMethods.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The list prints through its own toString, so each element's text form appears inline.
        return "PayProRelPaymentDataBo(paymentInsId=" + this.getPaymentInsId() + ", paymentInsName=" + this.getPaymentInsName() + ", payMethods=" + this.getPayMethods() + ")";
    }
}
