package com.zenronix.payment.bill.busi;

import com.zenronix.payment.bill.comb.bo.BillComparisonReqBO;
import com.zenronix.payment.bill.comb.bo.BillComparisonRspBO;

/**
 * 对账业务接口
 * */
public interface BillComparisonBusiService {
    /**
     * 对账入口
     * */
    BillComparisonRspBO dealBillCheck(BillComparisonReqBO billCheckReqBO);

    /**
     * 设置对账标识
     * */
    BillComparisonRspBO billFlag(BillComparisonReqBO billCheckReqBO);
}
