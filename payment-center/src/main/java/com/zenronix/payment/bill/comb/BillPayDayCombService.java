package com.zenronix.payment.bill.comb;

import com.zenronix.payment.bill.BillExecuteRequest;
import com.zenronix.payment.bill.exception.BillSyncPayDayException;

/**
 * @contract ：同步接口组合服务
 */
public interface BillPayDayCombService {

    /**
     * 同步付款数据
     * @param request  请求参数
     */
    public void payDay(BillExecuteRequest request) throws BillSyncPayDayException;

    /**
     * 清理付款数据
     * @param request  请求参数
     */
    public void clean(BillExecuteRequest request) throws BillSyncPayDayException;
}
