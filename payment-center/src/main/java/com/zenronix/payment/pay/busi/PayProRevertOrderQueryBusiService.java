package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.PayProRevertOrderQueryBusiServiceReqBo;
import com.zenronix.payment.pay.busi.bo.PayProRevertOrderQueryBusiServiceRspBo;

/**
 *
 *程序/系统名称:	支付系统
 */
public interface PayProRevertOrderQueryBusiService {


    /**
     *中行撤销交易冲正查询
     */
    PayProRevertOrderQueryBusiServiceRspBo revertOrderQuery(PayProRevertOrderQueryBusiServiceReqBo reqBo);
}
