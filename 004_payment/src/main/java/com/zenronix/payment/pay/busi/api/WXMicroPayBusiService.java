/*
 * Declares one micro-pay operation that maps a request object to a response object; callers must
 * handle a thrown Exception.
 */
package com.zenronix.payment.pay.busi.api;

import com.zenronix.payment.pay.bo.busi.req.WXMicroPayBusiReqBO;
import com.zenronix.payment.pay.bo.busi.rsp.WXMicroPayBusiRspBO;

/**
 * 微信付款码支付
 *
 */
public interface WXMicroPayBusiService {
    
    WXMicroPayBusiRspBO dealWXMicroPay(WXMicroPayBusiReqBO reqBO) throws Exception;
}
