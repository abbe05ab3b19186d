package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.QueryCashierPayMethodReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierPayMethodRspBo;

/**
 *
 *程序/系统名称:	支付系统
 */
public interface QueryCashierPayMethodService {


    /**
     *查询收银台支付方式
     */
    QueryCashierPayMethodRspBo queryCashierPayMethod(QueryCashierPayMethodReqBo reqBo);
}
