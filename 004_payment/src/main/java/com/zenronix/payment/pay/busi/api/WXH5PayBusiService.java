/*
 * A single H5 payment operation maps a request object to a response object and is declared to
 * throw any Exception.
 */
package com.zenronix.payment.pay.busi.api;

import com.zenronix.payment.pay.bo.busi.req.WXH5PayBusiReqBO;
import com.zenronix.payment.pay.bo.busi.rsp.WXH5PayBusiRspBO;

/**
 * 微信H5支付
 *
 */
public interface WXH5PayBusiService {
    
    WXH5PayBusiRspBO dealWxH5Pay(WXH5PayBusiReqBO reqBO) throws Exception;
}
