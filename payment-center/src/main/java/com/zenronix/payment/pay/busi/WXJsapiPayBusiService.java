package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.WXJsapiPayBusiReqBO;
import com.zenronix.payment.pay.busi.bo.WXJsapiPayBusiRspBO;

/**
 *jsapi支付处理
 */
public interface WXJsapiPayBusiService {
    /**
     *  功能：微信Jsapi支付处理
     */
    WXJsapiPayBusiRspBO dealWxJsapiPay(WXJsapiPayBusiReqBO reqBO) throws Exception;
}
