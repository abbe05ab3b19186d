package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.WXUnifiedOrderReqBO;
import com.zenronix.payment.pay.busi.bo.WXUnifiedOrderRspBO;

/**
 * 微信统一下单
 */
public interface WXUnifiedOrderService {
    /**
     *  功能：微信统一下单
     */
    public
    WXUnifiedOrderRspBO dealUnifiedOrder(WXUnifiedOrderReqBO uniOrderReqBO) throws Exception;
}
