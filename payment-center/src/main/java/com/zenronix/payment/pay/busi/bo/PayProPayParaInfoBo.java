/*
 * Holds a list of payment parameter attribute objects as a serializable value. Its equality,
 * hashing and text form all depend only on that one list.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;
import java.util.List;

public class PayProPayParaInfoBo implements Serializable {

    private static final long serialVersionUID = -7944447438919747696L;
    /**
     * 支付参数属性列表
     */
    private List<PayProPayParaAttrInfoBo> payParaAttrInfoBoList;

    public List<PayProPayParaAttrInfoBo> getPayParaAttrInfoBoList() {
        return payParaAttrInfoBoList;
    }

    public void setPayParaAttrInfoBoList(List<PayProPayParaAttrInfoBo> payParaAttrInfoBoList) {
        this.payParaAttrInfoBoList = payParaAttrInfoBoList;
    }

    /**
     * Equal only when the other object is this type, its canEqual accepts this one, and both lists
     * are null or List.equals finds them equal. Element order and each element's own equals
     * therefore decide the result.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PayProPayParaInfoBo)) return false;
        PayProPayParaInfoBo other = (PayProPayParaInfoBo) o;
        if (!other.canEqual(this)) return false;
        Object this$payParaAttrInfoBoList = this.getPayParaAttrInfoBoList();
        Object other$payParaAttrInfoBoList = other.getPayParaAttrInfoBoList();
        if (this$payParaAttrInfoBoList == null ? other$payParaAttrInfoBoList != null : !this$payParaAttrInfoBoList.equals(other$payParaAttrInfoBoList))
            return false;
        return true;
    }

    /**
     * A subclass that overrides this can refuse equality with a plain instance, which keeps equals
     * symmetric across the hierarchy.
     */
    protected boolean canEqual(Object other) {
        return other instanceof PayProPayParaInfoBo;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $payParaAttrInfoBoList = this.getPayParaAttrInfoBoList();
        // A null list contributes 43, so an instance with no list hashes to 1 * 59 + 43 = 102.
        result = result * PRIME + ($payParaAttrInfoBoList == null ? 43 : $payParaAttrInfoBoList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PayProPayParaInfoBo(payParaAttrInfoBoList=" + this.getPayParaAttrInfoBoList() + ")";
    }
}
