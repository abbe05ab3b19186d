/*
 * Runs the reconciliation steps for one bill date, payment institution and merchant.
 * doCompareClean removes stored comparison differences for that key through the diff removal
 * service. doCompare runs the bill check and then the bill flag step. Both copy the same three
 * fields from the incoming request into their own request objects, so callers choose the order in
 * which these steps run.
 */
package com.zenronix.payment.bill.comb.impl;

import com.zenronix.payment.bill.BillExecuteRequest;
import com.zenronix.payment.bill.busi.BillCompareDiffRemoveBusiService;
import com.zenronix.payment.bill.busi.BillComparisonBusiService;
import com.zenronix.payment.bill.busi.bo.BillCompareDiffRemoveBusiReqBO;
import com.zenronix.payment.bill.comb.BillComparisonCombService;
import com.zenronix.payment.bill.comb.bo.BillComparisonReqBO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("billComparisonCombService")
public class BillComparisonCombServiceImpl implements BillComparisonCombService {
    private BillComparisonBusiService billComparisonBusiService;
    private BillCompareDiffRemoveBusiService billCompareDiffRemoveBusiService;

    /**
     * Constructor injection, so both services are set once when the bean is created.
     */
    @Autowired
    public BillComparisonCombServiceImpl(BillComparisonBusiService billComparisonBusiService, BillCompareDiffRemoveBusiService billCompareDiffRemoveBusiService) {
        this.billComparisonBusiService = billComparisonBusiService;
        this.billCompareDiffRemoveBusiService = billCompareDiffRemoveBusiService;
    }

    @Override
    public void doCompareClean(BillExecuteRequest request) {
        BillCompareDiffRemoveBusiReqBO reqBO = new BillCompareDiffRemoveBusiReqBO();
        reqBO.setBillDate(request.getBillDate());
        reqBO.setPaymentInsId(request.getPaymentInsId());
        reqBO.setPaymentMchId(request.getPaymentMchId());
        // Only bill date, institution id and merchant id are passed on; any other field of the
        // request is ignored.
        billCompareDiffRemoveBusiService.removeBatch(reqBO);
    }

    @Override
    public void doCompare(BillExecuteRequest request) {
        BillComparisonReqBO reqBO = new BillComparisonReqBO();
        reqBO.setBillDate(request.getBillDate());
        reqBO.setPaymentInsId(request.getPaymentInsId());
        reqBO.setPaymentMchId(request.getPaymentMchId());
        // dealBillCheck and billFlag get the same reqBO, and billFlag runs only after
        // dealBillCheck returns normally.
        billComparisonBusiService.dealBillCheck(reqBO);
        billComparisonBusiService.billFlag(reqBO);
    }
}
