package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.PayProRevertOrderPayTransBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProRevertOrderPayTransBusiRsqBo;

/**
 *
 *程序/系统名称:	支付系统
 */
public interface PayProRevertOrderPayTransBusiService {



    /**
     *中行撤销交易给予冲正服务
     */
    PayProRevertOrderPayTransBusiRsqBo revertOrderTrans(PayProRevertOrderPayTransBusiReqBo reqBo);
}
