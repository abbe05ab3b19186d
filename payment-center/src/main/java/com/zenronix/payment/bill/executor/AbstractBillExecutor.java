/*
 * Runs a reconciliation request through a fixed sequence of steps: download and store, pay-day
 * sync, compare, balance, then settlement-status sync. Subclasses supply each step. invoke first
 * calls cleanData, but only when the request names an execute step. Otherwise it runs straight
 * through. An exception from any step ends invoke, and the steps after it are skipped.
 */
package com.zenronix.payment.bill.executor;

import com.zenronix.payment.bill.BillExecuteRequest;
import com.zenronix.payment.bill.exception.BillBalanceException;
import com.zenronix.payment.bill.exception.BillCompareException;
import com.zenronix.payment.bill.exception.BillDownAndTransException;
import com.zenronix.payment.bill.exception.BillException;
import com.zenronix.payment.bill.exception.BillSyncPayDayException;
import com.zenronix.payment.bill.exception.BillSyncSettleTransException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 账单执行者
 * 顺序执行：下载入库、同步支付日数据、对账、轧差、同步结算状态
 */
public abstract class AbstractBillExecutor implements BillExecutor {
    protected Logger logger = LoggerFactory.getLogger(this.getClass());



    @Override
    public void invoke(BillExecuteRequest request) throws BillException {
        // A request without an execute step is treated as a first run, and nothing is cleaned. A
        // request with a step has its earlier data cleared before every step is run again from the
        // start.
        if(request.getBillExecuteStep() != null)
        {
            cleanData(request);
        }
        downAndTrans(request);
        syncPayDay(request);
        compare(request);
        balance(request);
        syncSettleTrans(request);

    }

    /**
     * 按执行步骤清理数据
     */
    protected abstract void cleanData(BillExecuteRequest request);

    /**
     * 账单文件下载并入库
     */
    protected abstract void downAndTrans(BillExecuteRequest request) throws BillDownAndTransException;

    /**
     * 每日支付交易(支付中心)同步支付机构的结算状态 <br>
     * 与支付机构对账交易，同步支付机构交易结清状态
     */
    protected abstract void syncSettleTrans(BillExecuteRequest request) throws BillSyncSettleTransException;

    /**
     * 计算轧差
     */
    protected abstract void balance(BillExecuteRequest request) throws BillBalanceException;

    /**
     * 对账
     */
    protected abstract void compare(BillExecuteRequest request) throws BillCompareException;

    /**
     * 同步支付日支付数据
     */
    protected abstract void syncPayDay(BillExecuteRequest request)throws BillSyncPayDayException;
}
