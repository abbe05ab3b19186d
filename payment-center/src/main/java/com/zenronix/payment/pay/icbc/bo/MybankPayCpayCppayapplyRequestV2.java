/*
 * Answers the hooks of AbstractIcbcRequest for the ICBC pay-apply call, which is used both for pay
 * and for refund. Replies bind to MybankPayCpayCppayapplyResponseV2, the biz content is the nested
 * MybankPayCpayCppayapplyRequestV2Biz, and the request is sent by POST without encryption. The Biz
 * class keeps every scalar field as a String and nests lists of BeanRecvMallInfo payees and
 * BeanGoodsInfo goods lines. Lombok @Data generates the accessors that serialization reads.
 */
package com.zenronix.payment.pay.icbc.bo;

import java.util.List;

import com.zenronix.payment.pay.icbc.intf.BizContent;

import lombok.Data;

/**
 * Pay-apply request (used for pay and for refund), with MybankPayCpayCppayapplyRequestV2Biz as biz content
 * and MybankPayCpayCppayapplyResponseV2 as response.
 */
public class MybankPayCpayCppayapplyRequestV2 extends AbstractIcbcRequest<MybankPayCpayCppayapplyResponseV2> {

    /**
     * Names the class that the reply is bound to.
     */
    @Override
    public Class<MybankPayCpayCppayapplyResponseV2> getResponseClass() {
        return MybankPayCpayCppayapplyResponseV2.class;
    }

    /**
     * Returning false means the biz content goes out as plain JSON.
     */
    @Override
    public boolean isNeedEncrypt() {
        return false;
    }

    @Override
    public Class<? extends BizContent> getBizContentClass() {
        return MybankPayCpayCppayapplyRequestV2Biz.class;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    /**
     * Amounts such as orderAmount and sumPayamt are Strings, so their number format is set by
     * whoever fills them, not checked here.
     */
    @Data
    public static class MybankPayCpayCppayapplyRequestV2Biz implements BizContent {
        private String agreeCode;
        private String partnerSeq;
        private String partnerSeqOrigin;
        private String payChannel;
        private String internationalFlag;
        private String payMode;
        private String payEntitys;
        private String asynFlag;
        private String payMemno;
        private String orderCode;
        private String orderAmount;
        private String orderCurr;
        private String sumPayamt;
        private String orderRemark;
        private String identityMode;
        private String returnUrl;
        private String submitTime;
        private String callbackUrl;
        private String payerAccno;
        private String payerAccname;
        /**
         * Each entry has its own payAmount.
         */
        private List<BeanRecvMallInfo> payeeList;
        private List<BeanGoodsInfo> goodsList;
    }

    /** one payee of the order */
    @Data
    public static class BeanRecvMallInfo {
        private String mallCode;
        private String mallName;
        private String payeeCompanyName;
        private String payeeSysflag;
        private String payeeAccno;
        private String payAmount;
    }

    /** one goods line of the order */
    @Data
    public static class BeanGoodsInfo {
        private String goodsSubId;
        private String goodsName;
        private String payeeCompanyName;
        private String goodsNumber;
        private String goodsUnit;
        private String goodsAmt;
    }
}
