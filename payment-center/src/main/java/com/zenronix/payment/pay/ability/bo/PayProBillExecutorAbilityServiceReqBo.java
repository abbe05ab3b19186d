/*
 * Wraps a single request payload as a String in reqBo for the bill executor service, with no
 * parsing or checks here. Equality, hashing and the text form depend on that one field alone.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * @Description: 交易前置层服务接口请求对象
 */
public class PayProBillExecutorAbilityServiceReqBo implements Serializable {

    private static final long serialVersionUID = 7651707316303638300L;

    private String reqBo;

    public String getReqBo() {
        return reqBo;
    }

    public void setReqBo(final String reqBo) {
        this.reqBo = reqBo;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PayProBillExecutorAbilityServiceReqBo)) {
            return false;
        }
        final PayProBillExecutorAbilityServiceReqBo other = (PayProBillExecutorAbilityServiceReqBo) o;
        // Delegating to the other object's canEqual keeps equality symmetric if a subclass narrows
        // it.
        if (!other.canEqual(this)) {
            return false;
        }
        Object this$reqBo = getReqBo();
        Object other$reqBo = other.getReqBo();
        if (this$reqBo == null ? other$reqBo != null : !this$reqBo.equals(other$reqBo)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof PayProBillExecutorAbilityServiceReqBo;
    }

    /**
     * With one field the result is 59 plus the string's hash. A null reqBo gives 1*59+43 = 102.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $reqBo = getReqBo();
        result = result * PRIME + ($reqBo == null ? 43 : $reqBo.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PayProBillExecutorAbilityServiceReqBo(reqBo=" + getReqBo() + ")";
    }
}
