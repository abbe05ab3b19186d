package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.ability.bo.PayProRelPayMethodOperatorReqBo;
import com.zenronix.payment.pay.ability.bo.PayProRelPayMethodOperatorRspBo;

/**
 *
 *程序/系统名称:	支付系统
 */
public interface PayProRelPayMethodOperatorBusiService {


    /**
     *秒付关联支付方式操作服务
     */
    PayProRelPayMethodOperatorRspBo dealRelPayMethod(PayProRelPayMethodOperatorReqBo reqBo);
}
