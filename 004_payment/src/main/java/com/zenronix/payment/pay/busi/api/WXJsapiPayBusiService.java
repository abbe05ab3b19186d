/*
 * One JSAPI payment operation takes a request object and returns a response object, and is
 * declared to throw any Exception.
 */
package com.zenronix.payment.pay.busi.api;

import com.zenronix.payment.pay.bo.busi.req.WXJsapiPayBusiReqBO;
import com.zenronix.payment.pay.bo.busi.rsp.WXJsapiPayBusiRspBO;

/**
 * 微信JSAPI支付
 *
 */
public interface WXJsapiPayBusiService {

    WXJsapiPayBusiRspBO dealWxJsapiPay(WXJsapiPayBusiReqBO reqBO)throws Exception;
}
