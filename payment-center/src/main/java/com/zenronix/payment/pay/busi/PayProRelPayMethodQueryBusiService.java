package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.ability.bo.PayProRelPayMethodQueryReqBo;
import com.zenronix.payment.pay.ability.bo.PayProRelPayMethodQueryRspBo;

/**
 *
 *程序/系统名称:	支付系统
 */
public interface PayProRelPayMethodQueryBusiService {


    /**
     *秒付关联支付方式查询服务
     */
    PayProRelPayMethodQueryRspBo queryRelPayMethod(PayProRelPayMethodQueryReqBo reqBo);
}
