/*
 * Describes a member-query call to AbstractIcbcRequest. It names
 * MybankPayCpayMemberqueryResponseV1 as the type to parse the reply into and
 * MybankPayCpayMemberqueryRequestV1Biz as the body type. It also marks the call as POST and
 * unencrypted. The class declares no fields, so its equals and hashCode carry no data.
 */
package com.zenronix.payment.pay.icbc.bo;

import com.zenronix.payment.pay.icbc.intf.BizContent;

public class MybankPayCpayMemberqueryRequestV1 extends
                                              AbstractIcbcRequest<MybankPayCpayMemberqueryResponseV1> {

    @Override
    public Class<MybankPayCpayMemberqueryResponseV1> getResponseClass() {
        return MybankPayCpayMemberqueryResponseV1.class;
    }

    @Override
    public boolean isNeedEncrypt() {
        return false;
    }

    @Override
    public Class<? extends BizContent> getBizContentClass() {
        return MybankPayCpayMemberqueryRequestV1Biz.class;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    /**
     * Any two instances are equal because there are no declared fields to compare, and
     * super.equals is never called.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MybankPayCpayMemberqueryRequestV1)) return false;
        final MybankPayCpayMemberqueryRequestV1 other = (MybankPayCpayMemberqueryRequestV1) o;
        if (!other.canEqual((Object) this)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof MybankPayCpayMemberqueryRequestV1;
    }

    /**
     * Always returns 1 because there are no fields to fold in, so all instances fall into the same
     * hash bucket.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        return result;
    }

    @Override
    public String toString() {
        return "MybankPayCpayMemberqueryRequestV1()";
    }
}
