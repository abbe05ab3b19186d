/*
 * Contract to create and delete Ceb pay transaction records, each returning an int.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.TransCebPayBusiServiceReqBo;

/**
 * relationshipNbr 支付流水号表
 */
public interface TransCebPayBusiService {

    int createTrans(TransCebPayBusiServiceReqBo reqBo);

    int deleteTrans(TransCebPayBusiServiceReqBo reqBo);
}
