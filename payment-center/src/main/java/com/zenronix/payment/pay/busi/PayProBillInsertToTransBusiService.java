package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.PayProBillInsertToTransBusiServiceReqBo;
import com.zenronix.payment.pay.busi.bo.PayProBillInsertToTransBusiServiceRspBo;

/**
 * 非我方支付->我方支付订单对账：插入对账表
 */
public interface PayProBillInsertToTransBusiService {

    /**
     * 非我方支付->我方支付订单对账：插入对账表
     */
    PayProBillInsertToTransBusiServiceRspBo insertTrans(PayProBillInsertToTransBusiServiceReqBo reqBo);

}
