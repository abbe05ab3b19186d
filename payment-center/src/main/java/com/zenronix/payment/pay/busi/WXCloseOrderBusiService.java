/*
 * Declares one operation that turns a close-order request object into its response object.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.WXCloseOrderBusiReqBO;
import com.zenronix.payment.pay.busi.bo.WXCloseOrderBusiRspBO;

/**
 * 关闭订单
 */
public interface WXCloseOrderBusiService {
    /**
     * Callers must catch or declare the checked Exception.
     */
    public WXCloseOrderBusiRspBO dealWXCloseOrder(WXCloseOrderBusiReqBO reqBO) throws Exception;
}
