/*
 * A single-method contract that turns an APP payment request object into a response object,
 * declaring no checked exception.
 */
package com.zenronix.payment.pay.busi.api;

import com.zenronix.payment.pay.bo.busi.req.WXAppPayBusiReqBO;
import com.zenronix.payment.pay.bo.busi.rsp.WXAppPayBusiRspBO;

/**
 * 微信APP支付
 *
 */
public interface WXAppPayBusiService {
    
    WXAppPayBusiRspBO dealWXAppPay(WXAppPayBusiReqBO wxAppPayBusiReqBO);
}
