/*
 * A single unified-order operation maps a request object to a response object and is declared to
 * throw any Exception.
 */
package com.zenronix.payment.pay.busi.api;

import com.zenronix.payment.pay.bo.busi.req.WXUnifiedOrderReqBO;
import com.zenronix.payment.pay.bo.busi.rsp.WXUnifiedOrderRspBO;

/**
 * 微信统一下单接口
 *
 */
public interface WXUnifiedOrderService {
	WXUnifiedOrderRspBO dealUnifiedOrder(WXUnifiedOrderReqBO wxUnifiedOrderReqBO) throws Exception;
}
