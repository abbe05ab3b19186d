/*
 * Response for payment notifications with value semantics of its own: any two instances compare
 * equal and share one hash code.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

public class WXPayNotifyBusiServiceRspBo extends PayProBaseRspBo {

    private static final long serialVersionUID = 1450722957392660719L;

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof WXPayNotifyBusiServiceRspBo)) return false;
        final WXPayNotifyBusiServiceRspBo other = (WXPayNotifyBusiServiceRspBo) o;
        // canEqual lets a subclass that overrides it refuse equality, so a.equals(b) and
        // b.equals(a) agree; fields inherited from PayProBaseRspBo take no part.
        if (!other.canEqual(this)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof WXPayNotifyBusiServiceRspBo;
    }

    @Override
    public int hashCode() {
        // A constant 1 is consistent with equals, which treats all instances as equal.
        return 1;
    }

    @Override
    public String toString() {
        return "WXPayNotifyBusiServiceRspBo()";
    }
}
