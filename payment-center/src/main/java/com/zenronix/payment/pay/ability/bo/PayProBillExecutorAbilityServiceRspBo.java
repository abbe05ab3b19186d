/*
 * Response type for the bill executor service that declares no fields of its own and takes all
 * content from PayProBaseRspBo.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

/**
 * @Description: 交易前置层服务接口响应对象
 */
public class PayProBillExecutorAbilityServiceRspBo extends PayProBaseRspBo {

    private static final long serialVersionUID = -5096666925240665910L;

    /**
     * Compares no fields and does not call super.equals, so any two instances of this type are
     * equal whatever state PayProBaseRspBo holds.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PayProBillExecutorAbilityServiceRspBo)) {
            return false;
        }
        final PayProBillExecutorAbilityServiceRspBo other = (PayProBillExecutorAbilityServiceRspBo) o;
        if (!other.canEqual(this)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof PayProBillExecutorAbilityServiceRspBo;
    }

    /**
     * Returns a constant 1, consistent with that equals, so all instances hash alike.
     */
    @Override
    public int hashCode() {
        int result = 1;
        return result;
    }

    @Override
    public String toString() {
        return "PayProBillExecutorAbilityServiceRspBo()";
    }
}
