/*
 * Add, update and delete operations for relation pay parameters, each taking the same request type
 * and returning the same response type.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.ability.bo.PayProRelPayParaReqBo;
import com.zenronix.payment.pay.ability.bo.PayProRelPayParaRspBo;

/**
 *
 *程序/系统名称:	支付系统
 */
public interface PayProRelPayParaBusiService {


    PayProRelPayParaRspBo addRelPayPara(PayProRelPayParaReqBo reqBo);

    PayProRelPayParaRspBo updateRelPayPara(PayProRelPayParaReqBo reqBo);

    PayProRelPayParaRspBo deleteRelPayPara(PayProRelPayParaReqBo reqBo);
}
