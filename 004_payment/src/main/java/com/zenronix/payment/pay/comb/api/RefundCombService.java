/*
 * A combined-layer refund operation maps a request object to a response object and may throw any
 * Exception.
 */
package com.zenronix.payment.pay.comb.api;

import com.zenronix.payment.pay.bo.comb.req.RefundCombReqBO;
import com.zenronix.payment.pay.bo.comb.rsp.RefundCombRspBO;

/**
 * 退款
 *
 */
public interface RefundCombService {
    
    RefundCombRspBO dealRefund(RefundCombReqBO refundCombReqBO) throws Exception;
}
