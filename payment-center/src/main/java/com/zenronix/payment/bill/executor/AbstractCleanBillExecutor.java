/*
 * Adds step-based cleanup to the executor and turns each pipeline step into a do-method that
 * concrete executors implement. cleanData compares the request's step code with each
 * BillExecuteStep code in a fixed order: download, pay-day, compare, balance, settle. It calls the
 * clean hook for every step whose code is no greater than the requested one. The run methods only
 * forward to their do-methods.
 */
package com.zenronix.payment.bill.executor;

import com.zenronix.payment.bill.BillExecuteRequest;
import com.zenronix.payment.bill.constant.BillExecuteStep;
import com.zenronix.payment.bill.exception.BillBalanceException;
import com.zenronix.payment.bill.exception.BillCompareException;
import com.zenronix.payment.bill.exception.BillDownAndTransException;
import com.zenronix.payment.bill.exception.BillSyncPayDayException;
import com.zenronix.payment.bill.exception.BillSyncSettleTransException;

public abstract class AbstractCleanBillExecutor extends AbstractBillExecutor {

    @Override
    protected void cleanData(BillExecuteRequest request) {
        // Each test is separate, not else-if. For example, if the requested code equals COMPARE's
        // code, the hook for every step whose code is at or below that value runs. Those hooks run
        // in the order written, not in order of code value.
        if (BillExecuteStep.DOWNLOAD_AND_TRANS.getCode() <= request.getBillExecuteStep().getCode()) {
            doDownAndTransClean(request);
        }

        if (BillExecuteStep.SYNC_PAY_DAY.getCode() <= request.getBillExecuteStep().getCode()) {
            doSyncPayDayClean(request);
        }

        if (BillExecuteStep.COMPARE.getCode() <= request.getBillExecuteStep().getCode()) {
            doCompareClean(request);
        }


        if (BillExecuteStep.BALANCE.getCode() <= request.getBillExecuteStep().getCode()) {
            doBalanceClean(request);
        }

        if (BillExecuteStep.SYNC_SETTLE_TRANS.getCode() <= request.getBillExecuteStep().getCode()) {
            doSyncSettleTransClean(request);
        }

    }

    @Override
    protected void downAndTrans(BillExecuteRequest request) throws BillDownAndTransException {
        doDownAndTrans(request);
    }

    protected abstract void doDownAndTransClean(BillExecuteRequest request) throws BillDownAndTransException;

    protected abstract void doDownAndTrans(BillExecuteRequest request) throws BillDownAndTransException;


    @Override
    protected void syncSettleTrans(BillExecuteRequest request) throws BillSyncSettleTransException {
        doSyncSettleTransDay(request);
    }

    protected abstract void doSyncSettleTransClean(BillExecuteRequest request) throws BillSyncSettleTransException;

    protected abstract void doSyncSettleTransDay(BillExecuteRequest request) throws BillSyncSettleTransException;

    @Override
    protected void balance(BillExecuteRequest request) throws BillBalanceException {
        doBalance(request);
    }

    protected abstract void doBalanceClean(BillExecuteRequest request) throws BillBalanceException;

    protected abstract void doBalance(BillExecuteRequest request) throws BillBalanceException;

    @Override
    protected void compare(BillExecuteRequest request) throws BillCompareException {
        doCompare(request);
    }

    protected abstract void doCompareClean(BillExecuteRequest request) throws BillCompareException;

    protected abstract void doCompare(BillExecuteRequest request) throws BillCompareException;

    @Override
    protected void syncPayDay(BillExecuteRequest request) throws BillSyncPayDayException {
        doSyncPayDay(request);
    }

    protected abstract void doSyncPayDayClean(BillExecuteRequest request) throws BillSyncPayDayException;

    protected abstract void doSyncPayDay(BillExecuteRequest request) throws BillSyncPayDayException;
}
