package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.wx.req.bo.WXApiOrderQueryReqBO;
import com.zenronix.payment.pay.wx.rsp.bo.WXApiOrderQueryRspBO;

/**
 * 订单查询
 */
public interface WXOrderQueryBusiService {
    /**
     *  功能：订单查询
     */
    public
    WXApiOrderQueryRspBO orderQuery(WXApiOrderQueryReqBO uniOrderReqBO);
}
