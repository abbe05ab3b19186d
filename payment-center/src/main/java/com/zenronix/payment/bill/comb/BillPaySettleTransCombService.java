package com.zenronix.payment.bill.comb;

import com.zenronix.payment.bill.BillExecuteRequest;
import com.zenronix.payment.bill.exception.BillSyncSettleTransException;

/**
 * @contract ：同步接口组合服务
 */
public interface BillPaySettleTransCombService {

    /**
     * 清理结算数据
     * @throws BillSyncSettleTransException
     */
    public void doSyncSettleTransClean(BillExecuteRequest request) throws BillSyncSettleTransException;

    /**
     * 同步结算日数据
     * @throws BillSyncSettleTransException
     */
    public void doSyncSettleTransDay(BillExecuteRequest request) throws BillSyncSettleTransException;
}
