/*
 * Declares queryPayPara, which takes a PayProQueryPayParaBusiReqBo and returns a
 * PayProQueryPayParaBusiRspBo; no checked exceptions are declared.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.PayProQueryPayParaBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryPayParaBusiRspBo;

public interface PayProQueryPayParaBusiService {
    /**
     * 获取参数
     */
    PayProQueryPayParaBusiRspBo queryPayPara(PayProQueryPayParaBusiReqBo req);
}
