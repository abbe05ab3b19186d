/*
 * Declares createPorder, which takes a CreatePayOrderReqBo and returns a CreatePayOrderRspBo.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.CreatePayOrderReqBo;
import com.zenronix.payment.pay.busi.bo.CreatePayOrderRspBo;

public interface CreatePayOrderService {
    CreatePayOrderRspBo createPorder(CreatePayOrderReqBo transReqBo);
}
