/*
 * Declares one reverse-order operation that maps a request object to a response object.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.WXReverseOrderBusiReqBO;
import com.zenronix.payment.pay.busi.bo.WXReverseOrderBusiRspBO;

/**
 * <p>
 * 微信支付-撤销订单
 * </p>
 */
public interface WXReverseOrderBusiService {

    /**
     * Callers must catch or declare the checked Exception.
     */
    WXReverseOrderBusiRspBO dealReverseOrder(WXReverseOrderBusiReqBO reqBO) throws Exception;
}
