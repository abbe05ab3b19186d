/*
 * A combined-layer order query maps a request object to a response object; any Exception may
 * propagate to the caller.
 */
package com.zenronix.payment.pay.comb.api;

import com.zenronix.payment.pay.bo.comb.req.OrderQueryCombReqBO;
import com.zenronix.payment.pay.bo.comb.rsp.OrderQueryCombRspBO;

/**
 * 查询订单信息
 *
 */
public interface OrderQueryCombService {
    
    OrderQueryCombRspBO orderQueryComb(OrderQueryCombReqBO reqBO) throws Exception;
}
