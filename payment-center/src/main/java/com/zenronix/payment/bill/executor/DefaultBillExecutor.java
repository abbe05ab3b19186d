/*
 * Concrete reconciliation executor that connects each pipeline step and its cleanup to an injected
 * component. Download and store go to BillDownAndTrans. Pay-day sync goes to
 * BillPayDayCombService, comparison to BillComparisonCombService, balance to
 * BillPayBalanceCombService, and settlement sync to BillPaySettleTransCombService. Step order and
 * the choice of which cleanups run come from the inherited invoke and cleanData. This class only
 * forwards each request unchanged.
 */
package com.zenronix.payment.bill.executor;

import com.zenronix.payment.bill.BillExecuteRequest;
import com.zenronix.payment.bill.comb.BillComparisonCombService;
import com.zenronix.payment.bill.comb.BillPayBalanceCombService;
import com.zenronix.payment.bill.comb.BillPayDayCombService;
import com.zenronix.payment.bill.comb.BillPaySettleTransCombService;
import com.zenronix.payment.bill.exception.BillBalanceException;
import com.zenronix.payment.bill.exception.BillCompareException;
import com.zenronix.payment.bill.exception.BillDownAndTransException;
import com.zenronix.payment.bill.exception.BillSyncPayDayException;
import com.zenronix.payment.bill.exception.BillSyncSettleTransException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DefaultBillExecutor extends AbstractCleanBillExecutor {

    private BillDownAndTrans billDownAndTrans;                          // 账单下载及入库组件
    private BillPayDayCombService billPayDayCombService;                // 同步支付日数据组件
    private BillComparisonCombService billComparisonCombService;        // 账单对账组件
    private BillPayBalanceCombService billPayBalanceCombService;        // 账单轧差组件
    private BillPaySettleTransCombService billPaySettleTransCombService;// 同步结算状态组件

    /**
     * Spring injects all five components through this constructor. No method here checks for null,
     * so each component must be present for every step to work.
     */
    @Autowired
    public DefaultBillExecutor(BillDownAndTrans billDownAndTrans, BillPayDayCombService billPayDayCombService, BillComparisonCombService billComparisonCombService, BillPayBalanceCombService billPayBalanceCombService, BillPaySettleTransCombService billPaySettleTransCombService) {
        this.billDownAndTrans = billDownAndTrans;
        this.billPayDayCombService = billPayDayCombService;
        this.billComparisonCombService = billComparisonCombService;
        this.billPayBalanceCombService = billPayBalanceCombService;
        this.billPaySettleTransCombService = billPaySettleTransCombService;
    }

    @Override
    protected void doDownAndTransClean(BillExecuteRequest request) throws BillDownAndTransException {
        // Cleanup and the normal run for this step go through the same BillDownAndTrans instance.
        // That instance chooses the handler from the request's payment institution id.
        this.billDownAndTrans.doDownAndTransClean(request);
    }

    @Override
    protected void doDownAndTrans(BillExecuteRequest request) throws BillDownAndTransException {
        this.billDownAndTrans.doDownAndTrans(request);
    }

    @Override
    protected void doSyncSettleTransClean(BillExecuteRequest request) throws BillSyncSettleTransException {
        // Settlement cleanup is forwarded unchanged to doSyncSettleTransClean. cleanData calls it
        // only when the requested step code is at least SYNC_SETTLE_TRANS's code.
        this.billPaySettleTransCombService.doSyncSettleTransClean(request);
    }

    @Override
    protected void doSyncSettleTransDay(BillExecuteRequest request) throws BillSyncSettleTransException {
        // The settlement step runs last in invoke, after balance has completed for the same
        // request.
        this.billPaySettleTransCombService.doSyncSettleTransDay(request);
    }

    @Override
    protected void doBalanceClean(BillExecuteRequest request) throws BillBalanceException {
        // Balance cleanup goes to the same component that doBalance uses.
        this.billPayBalanceCombService.doBalanceClean(request);
    }

    @Override
    protected void doBalance(BillExecuteRequest request) throws BillBalanceException {
        // Runs after compare in invoke, so a compare failure means this is never reached.
        this.billPayBalanceCombService.doBalance(request);
    }

    @Override
    protected void doCompareClean(BillExecuteRequest request) throws BillCompareException {
        // Comparison cleanup is forwarded unchanged.
        this.billComparisonCombService.doCompareClean(request);
    }

    @Override
    protected void doCompare(BillExecuteRequest request) throws BillCompareException {
        // Runs after the pay-day sync in invoke.
        this.billComparisonCombService.doCompare(request);
    }

    @Override
    protected void doSyncPayDayClean(BillExecuteRequest request) throws BillSyncPayDayException {
        // Pay-day cleanup maps to the component's clean method. That component does not follow the
        // doXxxClean naming used by the other steps.
        this.billPayDayCombService.clean(request);
    }

    @Override
    protected void doSyncPayDay(BillExecuteRequest request) throws BillSyncPayDayException {
        // Pay-day sync maps to payDay and runs right after download and store.
        this.billPayDayCombService.payDay(request);
    }



}
