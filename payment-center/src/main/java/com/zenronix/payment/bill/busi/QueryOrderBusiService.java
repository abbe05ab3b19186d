/*
 * Contract that looks up one order either by its Long orderId or by an outOrderId together with a
 * busiCode.
 */
package com.zenronix.payment.bill.busi;

import com.zenronix.payment.bill.busi.bo.QueryOrderRspBO;

public interface QueryOrderBusiService {

    QueryOrderRspBO queryOrder(Long orderId);

    QueryOrderRspBO queryOrderByOutOrderIdAnd(String outOrderId, String busiCode);

}
