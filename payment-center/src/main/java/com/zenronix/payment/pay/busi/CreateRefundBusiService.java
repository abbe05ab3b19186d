/*
 * Declares createRefundOrder, which maps a CreateRefundOrderReqBo to a CreateRefundOrderRspBo with
 * no checked exceptions.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.CreateRefundOrderReqBo;
import com.zenronix.payment.pay.busi.bo.CreateRefundOrderRspBo;

/**
 * <p>Title: 直接退款</p>
 */
public interface CreateRefundBusiService {

    CreateRefundOrderRspBo createRefundOrder(CreateRefundOrderReqBo reqBo);
}
