/*
 * Response object for a cancel call that adds no fields to BaseRspInfoBO; its equality, hash and
 * text form ignore whatever the parent holds.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

public class HcxCancelRspBO extends BaseRspInfoBO {
    private static final long serialVersionUID = -3985793048823261062L;

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HcxCancelRspBO)) return false;
        final HcxCancelRspBO other = (HcxCancelRspBO) o;
        if (!other.canEqual((Object) this)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof HcxCancelRspBO;
    }

    @Override
    public int hashCode() {
        // A constant hash is consistent with equals, which compares no fields, so any two
        // instances that are equal share it.
        int result = 1;
        return result;
    }

    @Override
    public String toString() {
        return "HcxCancelRspBO()";
    }
}
