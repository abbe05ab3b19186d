package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.QueryRulePayParaReqBo;
import com.zenronix.payment.pay.busi.bo.QueryRulePayParaRspBo;

/**
 *
 *程序/系统名称:	支付系统
 */
public interface QueryRulePayParaService {

    /**
     *分账口令查询服务
     */
    QueryRulePayParaRspBo queryRulePayPara(QueryRulePayParaReqBo reqBo);
}
