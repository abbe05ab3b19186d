/*
 * Jackson-mapped response for the member-confirm call. It carries a single redirectParam string
 * read from the "redirectParam" key. Equality and hashing use only that field and ignore anything
 * inherited from IcbcResponse.
 */
package com.zenronix.payment.pay.icbc.bo;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenronix.payment.pay.icbc.IcbcResponse;

public class MybankPayCpaymemberconfirmResponseV1 extends IcbcResponse {

    /**
     * 跳转到银行H5页面的参数
     */
    @JsonProperty("redirectParam")
    private String  redirectParam;

    public String getRedirectParam() {
        return this.redirectParam;
    }

    public void setRedirectParam(String redirectParam) {
        this.redirectParam = redirectParam;
    }

    /**
     * Compares only redirectParam; super.equals is not called, so inherited response fields do not
     * affect the result.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MybankPayCpaymemberconfirmResponseV1)) return false;
        final MybankPayCpaymemberconfirmResponseV1 other = (MybankPayCpaymemberconfirmResponseV1) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$redirectParam = this.getRedirectParam();
        final Object other$redirectParam = other.getRedirectParam();
        if (this$redirectParam == null ? other$redirectParam != null : !this$redirectParam
            .equals(other$redirectParam)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof MybankPayCpaymemberconfirmResponseV1;
    }

    /**
     * With redirectParam null the result is 1*59+43=102; otherwise it is 59 plus the string's
     * hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $redirectParam = this.getRedirectParam();
        result = result * PRIME + ($redirectParam == null ? 43 : $redirectParam.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "MybankPayCpaymemberconfirmResponseV1(redirectParam=" + this.getRedirectParam() + ")";
    }
}
