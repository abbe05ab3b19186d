/*
 * A combined-layer close-order operation maps a request object to a response object; unlike
 * WXCloseOrderBusiService it declares no checked exception.
 */
package com.zenronix.payment.pay.comb.api;

import com.zenronix.payment.pay.bo.comb.req.CloseOrderCombReqBO;
import com.zenronix.payment.pay.bo.comb.rsp.CloseOrderCombRspBO;

/**
 * 关闭订单
 *
 */
public interface CloseOrderCombService {
    
    CloseOrderCombRspBO dealCloseOrder(CloseOrderCombReqBO closeOrderCombReqBO);
}
