package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.WXPayStateQueryBusiReqBO;
import com.zenronix.payment.pay.busi.bo.WXPayStateQueryBusiRspBO;

/**
 * 微信支付状态查询
 */
public
interface WXPayStateQueryBusiService {
    /**
     *  功能：微信支付状态查询
     */
    WXPayStateQueryBusiRspBO dealWXPayStateQuery(WXPayStateQueryBusiReqBO reqBO) throws Exception;
}
