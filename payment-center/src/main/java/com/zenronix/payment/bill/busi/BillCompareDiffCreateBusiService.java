package com.zenronix.payment.bill.busi;

import com.zenronix.payment.bill.busi.bo.BillCompareDiffCreateReqBO;

import java.util.List;

public interface BillCompareDiffCreateBusiService {

    /**
     * dealFlag is a Long flag rather than a boolean, so callers pass numeric values.
     */
    void updateDealFlag(Long id, Long orderId, Long dealFlag);

    void create(BillCompareDiffCreateReqBO reqBO);

    /**
     * The list overload writes many differences in one call instead of looping over the single
     * form.
     */
    void create(List<BillCompareDiffCreateReqBO> reqBOList);

}
