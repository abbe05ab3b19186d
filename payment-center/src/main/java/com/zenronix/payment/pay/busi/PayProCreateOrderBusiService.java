/*
 * Declares createOrder, which takes a PayProCreateOrderBusiReqBo and returns a
 * PayProCreateOrderBusiRspBo without checked exceptions.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.PayProCreateOrderBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProCreateOrderBusiRspBo;

public interface PayProCreateOrderBusiService {
    /**
     * 创建支付订单
     */
    PayProCreateOrderBusiRspBo createOrder(PayProCreateOrderBusiReqBo reqBO);

}
