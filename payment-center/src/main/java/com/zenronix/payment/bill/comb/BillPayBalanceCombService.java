package com.zenronix.payment.bill.comb;

import com.zenronix.payment.bill.BillExecuteRequest;
import com.zenronix.payment.bill.exception.BillBalanceException;

/**
 * @contract ：平账组合服务
 */
public interface BillPayBalanceCombService {

    /**
     * 数据清理
     * @throws BillBalanceException
     */
    void doBalanceClean(BillExecuteRequest request) throws BillBalanceException;

    /**
     * 平账
     * @throws BillBalanceException
     */
    void doBalance(BillExecuteRequest request) throws BillBalanceException;
}
