/*
 * Carries a pay method code and a raw request string together as one serializable request.
 * Equality is based on value: two instances are equal when both fields match, and a null field
 * counts as equal only to another null.
 */
package com.zenronix.payment.pay.comb.bo;

import java.io.Serializable;

/**
 * <p> Description: 业务受理反馈Bo
 */
public class PayProProcessNoticeCombReqBo implements Serializable {
    /**
     * This is a fixed serialization id. Changing it makes instances serialized earlier fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1018357947150072600L;
    private Long payMethod;
    private String reqData;

    public Long getPayMethod() {
        return payMethod;
    }

    public String getReqData() {
        return reqData;
    }

    public void setPayMethod(Long payMethod) {
        this.payMethod = payMethod;
    }

    public void setReqData(String reqData) {
        this.reqData = reqData;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PayProProcessNoticeCombReqBo)) return false;
        final PayProProcessNoticeCombReqBo other = (PayProProcessNoticeCombReqBo) o;
        // Asking the other object's canEqual keeps equality symmetric. A subclass that overrides
        // canEqual to demand its own type will refuse to equal a plain instance, whichever side
        // the comparison starts from.
        if (!other.canEqual((Object) this)) return false;
        final Object this$payMethod = this.getPayMethod();
        final Object other$payMethod = other.getPayMethod();
        if (this$payMethod == null ? other$payMethod != null : !this$payMethod.equals(other$payMethod))
            return false;
        final Object this$reqData = this.getReqData();
        final Object other$reqData = other.getReqData();
        if (this$reqData == null ? other$reqData != null : !this$reqData.equals(other$reqData)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof PayProProcessNoticeCombReqBo;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Starts at 1 and folds in each field as result*59+hash, using 43 for null. With both
        // fields null this gives 1*59+43=102, then 102*59+43=6061.
        int result = 1;
        final Object $payMethod = this.getPayMethod();
        result = result * PRIME + ($payMethod == null ? 43 : $payMethod.hashCode());
        final Object $reqData = this.getReqData();
        result = result * PRIME + ($reqData == null ? 43 : $reqData.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PayProProcessNoticeCombReqBo(payMethod=" + this.getPayMethod() + ", reqData=" + this.getReqData() + ")";
    }
}
