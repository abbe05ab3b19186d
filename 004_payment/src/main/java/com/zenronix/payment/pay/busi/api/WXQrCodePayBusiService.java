/*
 * Declares one QR-code payment operation that maps a request object to a response object; any
 * Exception may propagate.
 */
package com.zenronix.payment.pay.busi.api;

import com.zenronix.payment.pay.bo.busi.req.WXQrCodePayBusiReqBO;
import com.zenronix.payment.pay.bo.busi.rsp.WXQrCodePayBusiRspBO;

/**
 * 微信扫码支付
 *
 */
public interface WXQrCodePayBusiService {
    
    WXQrCodePayBusiRspBO dealWxQrCodePay(WXQrCodePayBusiReqBO reqBO) throws Exception;
}
