/*
 * Query, update and delete operations on order payment transaction records, all sharing one
 * request type.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.bo.PorderPayTransReqBo;
import com.zenronix.payment.pay.bo.PorderPayTransRspBo;

/**
 * 订单支付流水
 */
public interface PorderPayTransBusiService {

    PorderPayTransRspBo queryOrderPayTrans(PorderPayTransReqBo reqBo);

    /**
     * Update and delete declare a checked Exception, so callers must handle or rethrow it.
     */
    void updateOrderPayTransByPayOrderId(PorderPayTransReqBo reqBo) throws Exception;

    int deleteRecordByPayOrderId(PorderPayTransReqBo reqBo) throws Exception;
}
