/*
 * Declares createPayTrans, which takes a PayProCreateOrderPayTransBusiReqBo and returns a
 * PayProCreateOrderPayTransBusiRspBo; no checked exceptions are declared.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.PayProCreateOrderPayTransBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProCreateOrderPayTransBusiRspBo;

public interface PayProCreateOrderPayTransBusiService {
    /**
     * 创建支付交易单
     */
    PayProCreateOrderPayTransBusiRspBo createPayTrans(PayProCreateOrderPayTransBusiReqBo reqBO);


}
