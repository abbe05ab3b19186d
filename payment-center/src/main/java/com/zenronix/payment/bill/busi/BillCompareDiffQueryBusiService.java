/*
 * Contract that queries compare-diff entries as a list and tests whether one returned entry has an
 * order, taking the response object itself as input.
 */
package com.zenronix.payment.bill.busi;

import com.zenronix.payment.bill.busi.bo.BillCompareDiffQueryReqBO;
import com.zenronix.payment.bill.busi.bo.BillCompareDiffQueryRspBO;

import java.util.List;

public interface BillCompareDiffQueryBusiService {

    List<BillCompareDiffQueryRspBO> query(BillCompareDiffQueryReqBO reqBO);

    boolean hasOrder(BillCompareDiffQueryRspBO rspBO);

}
