package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.WXAppPayBusiReqBO;
import com.zenronix.payment.pay.busi.bo.WXAppPayBusiRspBO;

/**
 * APP下单
 */
public interface WXAppPayBusiService {
    /**
     *  功能：APP下单
     */
    WXAppPayBusiRspBO dealWXAppPay(WXAppPayBusiReqBO reqBO);
}
