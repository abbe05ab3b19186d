package com.zenronix.payment.pay.comb.api;

import com.zenronix.payment.pay.bo.comb.req.WspPayComReqBO;
import com.zenronix.payment.pay.bo.comb.rsp.WspPayComRspBO;

/**
 * 微信小程序支付（jsApi类型的支付）
 *
 */
public interface WspPayCombService {
    /**
     * 微信小程序支付(JSAPI)
     */
    WspPayComRspBO wspPay(WspPayComReqBO reqBO);
}
