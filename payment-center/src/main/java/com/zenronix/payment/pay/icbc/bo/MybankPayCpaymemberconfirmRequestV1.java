/*
 * Answers the AbstractIcbcRequest hooks for the member-confirm call. Replies bind to
 * MybankPayCpaymemberconfirmResponseV1, the biz content is MybankPayCpaymemberconfirmRequestV1Biz,
 * and the request is sent by POST.
 */
package com.zenronix.payment.pay.icbc.bo;

import com.zenronix.payment.pay.icbc.intf.BizContent;

/**
 * Member-confirm request, with MybankPayCpaymemberconfirmRequestV1Biz as biz content and
 * MybankPayCpaymemberconfirmResponseV1 as response.
 */
public class MybankPayCpaymemberconfirmRequestV1 extends AbstractIcbcRequest<MybankPayCpaymemberconfirmResponseV1> {

    @Override
    public Class<MybankPayCpaymemberconfirmResponseV1> getResponseClass() {
        return MybankPayCpaymemberconfirmResponseV1.class;
    }

    /**
     * False leaves the biz content unencrypted, the same as in the pay-apply request.
     */
    @Override
    public boolean isNeedEncrypt() {
        return false;
    }

    @Override
    public Class<? extends BizContent> getBizContentClass() {
        return MybankPayCpaymemberconfirmRequestV1Biz.class;
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
