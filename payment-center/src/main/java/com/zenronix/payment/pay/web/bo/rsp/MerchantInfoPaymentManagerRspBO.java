/*
 * Response object that extends BaseRspInfoBO with one confirmation URL string; equality, hashing
 * and toString use that URL alone and take no account of state inherited from the parent.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

public class MerchantInfoPaymentManagerRspBO extends BaseRspInfoBO {
    private static final long serialVersionUID = -7706509211804062074L;

    private String confirmUrl;

    public String getConfirmUrl() {
        return confirmUrl;
    }

    public void setConfirmUrl(String confirmUrl) {
        this.confirmUrl = confirmUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MerchantInfoPaymentManagerRspBO)) return false;
        final MerchantInfoPaymentManagerRspBO other = (MerchantInfoPaymentManagerRspBO) o;
        // Asking the other side's canEqual keeps equals symmetric if a subclass narrows canEqual;
        // after that, a null confirmUrl on both sides counts as equal.
        if (!other.canEqual((Object) this)) return false;
        final Object this$confirmUrl = this.getConfirmUrl();
        final Object other$confirmUrl = other.getConfirmUrl();
        if (this$confirmUrl == null ? other$confirmUrl != null : !this$confirmUrl.equals(other$confirmUrl))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof MerchantInfoPaymentManagerRspBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $confirmUrl = this.getConfirmUrl();
        // Null maps to 43, so an instance without a URL hashes to 1*59+43 = 102.
        result = result * PRIME + ($confirmUrl == null ? 43 : $confirmUrl.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "MerchantInfoPaymentManagerRspBO(confirmUrl=" + this.getConfirmUrl() + ")";
    }
}
