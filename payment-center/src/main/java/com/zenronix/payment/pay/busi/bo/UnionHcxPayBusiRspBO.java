/*
 * Extends BaseRspInfoBO with a pay order id. It adds a getter, a setter and equals, hashCode and
 * toString that cover only that one field.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

public class UnionHcxPayBusiRspBO extends BaseRspInfoBO {
    private String payOrderId;

    public String getPayOrderId() {
        return this.payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof UnionHcxPayBusiRspBO)) {
            return false;
        }
        UnionHcxPayBusiRspBO unionHcxPayBusiRspBO = (UnionHcxPayBusiRspBO) o;
        if (!unionHcxPayBusiRspBO.canEqual(this)) {
            return false;
        }
        Object payOrderId = getPayOrderId();
        Object payOrderId2 = unionHcxPayBusiRspBO.getPayOrderId();
        return payOrderId == null ? payOrderId2 == null : payOrderId.equals(payOrderId2);
    }

    protected boolean canEqual(Object obj) {
        return obj instanceof UnionHcxPayBusiRspBO;
    }

    @Override
    public int hashCode() {
        Object payOrderId = getPayOrderId();
        // A null id hashes to 59+43 = 102, consistent with equals treating two null ids as equal.
        return (1 * 59) + (payOrderId == null ? 43 : payOrderId.hashCode());
    }

    @Override
    public String toString() {
        // Only payOrderId appears in the text, so inherited response fields are not shown.
        return "UnionHcxPayBusiRspBO(payOrderId=" + getPayOrderId() + ")";
    }
}
