package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.UnionWapPayBusiReqBO;
import com.zenronix.payment.pay.busi.bo.UnionWapPayBusiRspBO;

/**
 * 统一支付:支付请求，山东银联前置
 */
public interface UnionWapPayBusiService {


    /**
     * 支付请求，山东银联前置
     */
    UnionWapPayBusiRspBO dealUnionWapPay(UnionWapPayBusiReqBO reqBO);
}
