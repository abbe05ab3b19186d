/*
 * Contract with a single unifiedOrder operation that takes the Wx unified order request and
 * returns its response object.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.PayProWxUnifiedOrderBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProWxUnifiedOrderBusiRspBo;

/**
 *
 *程序/系统名称:	支付系统
 */
public interface PayProWxUnifiedOrderBusiService {

    PayProWxUnifiedOrderBusiRspBo unifiedOrder(PayProWxUnifiedOrderBusiReqBo reqBo);

}
