/*
 * Business contract for QR-code payments, built like the no-card service with one operation.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.ChinaPayQrBusiReqBO;
import com.zenronix.payment.pay.busi.bo.ChinaPayQrBusiRspBO;

/**
 * 银联二维码支付
 */
public interface ChinaPayQrBusiService {

    /**
     * Takes one request object and returns one response object.
     */
    ChinaPayQrBusiRspBO dealChinaPayQr(ChinaPayQrBusiReqBO chinaPayQrBusiReqBO);
}
