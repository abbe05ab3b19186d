/*
 * Declares one micro-pay operation that maps its request object to a response object.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.WXMicroPayBusiReqBO;
import com.zenronix.payment.pay.busi.bo.WXMicroPayBusiRspBO;

/**
 * 微信支付-刷卡支付
 */
public interface WXMicroPayBusiService {
    /**
     * Callers must catch or declare the checked Exception.
     */
    WXMicroPayBusiRspBO dealWXMicroPay(WXMicroPayBusiReqBO orderRefundReqBO) throws Exception;
}
