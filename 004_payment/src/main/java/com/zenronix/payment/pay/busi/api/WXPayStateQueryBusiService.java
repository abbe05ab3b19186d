package com.zenronix.payment.pay.busi.api;

import com.zenronix.payment.pay.bo.busi.req.WXPayStateQueryBusiReqBO;
import com.zenronix.payment.pay.bo.busi.rsp.WXPayStateQueryBusiRspBO;

/**
 * 微信支付状态查询
 *
 */
public interface WXPayStateQueryBusiService {
    /**
     * 处理相关的支付状态
     */
    WXPayStateQueryBusiRspBO dealWXPayStateQuery(WXPayStateQueryBusiReqBO reqBO) throws Exception;
}
