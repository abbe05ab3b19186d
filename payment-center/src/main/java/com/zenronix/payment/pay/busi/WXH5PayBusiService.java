/*
 * Declares one H5 payment operation that maps a request object to a response object.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.WXH5PayBusiReqBO;
import com.zenronix.payment.pay.busi.bo.WXH5PayBusiRspBO;

/**
 * <p>
 * （H5）支付处理
 * </p>
 */
public interface WXH5PayBusiService {

    /**
     * Callers must catch or declare the checked Exception.
     */
    WXH5PayBusiRspBO dealWxH5Pay(WXH5PayBusiReqBO req) throws Exception;
}
