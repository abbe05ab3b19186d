/*
 * Declares one QR-code payment operation that maps its request object to a response object.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.WXQrCodePayBusiReqBO;
import com.zenronix.payment.pay.busi.bo.WXQrCodePayBusiRspBO;

/**
 * <p>
 * 下单
 * </p>
 */
public interface WXQrCodePayBusiService {

    /**
     * Callers must catch or declare the checked Exception.
     */
    WXQrCodePayBusiRspBO dealWxQrCodePay(WXQrCodePayBusiReqBO req) throws Exception;
}
