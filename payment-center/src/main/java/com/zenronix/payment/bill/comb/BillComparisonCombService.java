package com.zenronix.payment.bill.comb;

import com.zenronix.payment.bill.BillExecuteRequest;
import com.zenronix.payment.bill.exception.BillCompareException;

/**
 * @contract ：对账组合服务
 */
public interface BillComparisonCombService {

    /**
     * 数据清理
     * @throws BillCompareException
     */
    void doCompareClean(BillExecuteRequest request) throws BillCompareException;

    /**
     * 对账
     * @throws BillCompareException
     */
    void doCompare(BillExecuteRequest request) throws BillCompareException;
}
