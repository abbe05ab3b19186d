package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrRspBo;

/**
 *
 *程序/系统名称:	支付系统
 */
public interface QueryCashierInfoPayParaAttrService {

    /**
     *收银台请求参数查询
     */
    QueryCashierInfoPayParaAttrRspBo queryPayParaAttr(QueryCashierInfoPayParaAttrReqBo cashierReqBo);
}
