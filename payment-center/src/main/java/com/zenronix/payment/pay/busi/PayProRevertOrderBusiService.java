package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.PayProRevertOrderBusiServiceReqBo;
import com.zenronix.payment.pay.busi.bo.PayProRevertOrderBusiServiceRspBo;

/**
 *
 *程序/系统名称:	支付系统
 */
public interface PayProRevertOrderBusiService {


    /**
     *中行撤销交易给予冲正服务
     */
    PayProRevertOrderBusiServiceRspBo revertOrderInfo(PayProRevertOrderBusiServiceReqBo reqBo);
}
