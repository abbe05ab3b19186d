/*
 * One close-order operation maps a request object to a response object and may throw any
 * Exception, so callers must handle failures.
 */
package com.zenronix.payment.pay.busi.api;

import com.zenronix.payment.pay.bo.busi.req.WXCloseOrderBusiReqBO;
import com.zenronix.payment.pay.bo.busi.rsp.WXCloseOrderBusiRspBO;

/**
 * 关闭订单接口，微信接口为补充接口，非主要接口
 *
 */
public interface WXCloseOrderBusiService {
    
    WXCloseOrderBusiRspBO dealWXCloseOrder(WXCloseOrderBusiReqBO reqBO) throws Exception;
}
