/*
 * Fixes the order query to POST without encryption; the encryption flag must stay false, because
 * the client refuses encrypted requests outright.
 */
package com.zenronix.payment.pay.icbc.bo;

import com.zenronix.payment.pay.icbc.intf.BizContent;

import lombok.Data;

/**
 * Order-query request (pay or refund status), with QueryPayApplyRequestV2Biz as biz content and
 * MybankPayCpayCporderqueryResponseV2 as response.
 */
public class MybankPayCpayCporderqueryRequestV2 extends AbstractIcbcRequest<MybankPayCpayCporderqueryResponseV2> {

    @Override
    public Class<MybankPayCpayCporderqueryResponseV2> getResponseClass() {
        return MybankPayCpayCporderqueryResponseV2.class;
    }

    @Override
    public boolean isNeedEncrypt() {
        return false;
    }

    @Override
    public Class<? extends BizContent> getBizContentClass() {
        return QueryPayApplyRequestV2Biz.class;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Data
    public static class QueryPayApplyRequestV2Biz implements BizContent {
        private String agreeCode;
        private String partnerSeq;
        private String orderCode;
    }
}
