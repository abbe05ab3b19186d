/*
 * Declares one reverse-order operation that takes a request object and returns a response object;
 * callers must handle a thrown Exception.
 */
package com.zenronix.payment.pay.busi.api;

import com.zenronix.payment.pay.bo.busi.req.WXReverseOrderBusiReqBO;
import com.zenronix.payment.pay.bo.busi.rsp.WXReverseOrderBusiRspBO;

/**
 * 微信撤销订单
 *
 */
public interface WXReverseOrderBusiService {
	
	WXReverseOrderBusiRspBO dealReverseOrder(WXReverseOrderBusiReqBO wxReverseOrderReqBO) throws Exception;
}
