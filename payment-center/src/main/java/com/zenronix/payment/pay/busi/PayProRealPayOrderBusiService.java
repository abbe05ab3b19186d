/*
 * Contract with a single operation, createRealPayOrder, that maps a real pay order request to its
 * response object.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.PayProRealPayOrderBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProRealPayOrderBusiRspBo;

/**
 *
 *程序/系统名称:	支付系统
 */
public interface PayProRealPayOrderBusiService {

    PayProRealPayOrderBusiRspBo createRealPayOrder(PayProRealPayOrderBusiReqBo cashierReqBo);
}
