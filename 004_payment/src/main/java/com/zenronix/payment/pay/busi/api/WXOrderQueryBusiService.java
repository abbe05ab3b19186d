/*
 * An order query that uses the same API-level request and response types as
 * WXPayApiBusiService.orderQuery, but declares no checked exception.
 */
package com.zenronix.payment.pay.busi.api;

import com.zenronix.payment.pay.wx.req.bo.WXApiOrderQueryReqBO;
import com.zenronix.payment.pay.wx.rsp.bo.WXApiOrderQueryRspBO;

/**
 * 查询订单业务
 */
public interface WXOrderQueryBusiService {
    
    WXApiOrderQueryRspBO orderQuery(WXApiOrderQueryReqBO reqBO);
}
