package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.QueryCashierReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierRspBo;

/**
 *
 *程序/系统名称:	支付系统
 */
public interface QueryCashierService {

    /**
     *收银台信息查询
     */
    QueryCashierRspBo queryCashier(QueryCashierReqBo cashierReqBo);
}
