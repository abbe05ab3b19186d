/*
 * Declares addRefundTrans, which takes a PayProCreateOrderRefundTransBusiReqBo and returns a
 * PayProCreateOrderRefundTransBusiRspBo; no checked exceptions are declared to callers.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.PayProCreateOrderRefundTransBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProCreateOrderRefundTransBusiRspBo;

public interface PayProCreateOrderRefundTransBusiService {

    /**
     * 创建退款流水
     */
    PayProCreateOrderRefundTransBusiRspBo addRefundTrans(PayProCreateOrderRefundTransBusiReqBo reqBO);

}
