/*
 * Contract to create, update and query compare monitor entries. It adds two boolean checks: one
 * for a running task and one for an already successful comparison.
 */
package com.zenronix.payment.bill.busi;

import com.zenronix.payment.bill.busi.bo.BillCompareMonitorCreateReqBO;
import com.zenronix.payment.bill.busi.bo.BillCompareMonitorQueryReqBO;
import com.zenronix.payment.bill.busi.bo.BillCompareMonitorQueryRspBO;
import com.zenronix.payment.bill.busi.bo.BillCompareMonitorUpdateReqBO;

public interface BillCompareMonitorBusiService {

    void create(BillCompareMonitorCreateReqBO reqBO);

    void update(BillCompareMonitorUpdateReqBO reqBO);

    /**
     * query and both checks take the same BillCompareMonitorQueryReqBO, so one request object can
     * drive all three calls.
     */
    BillCompareMonitorQueryRspBO query(BillCompareMonitorQueryReqBO reqBO);

    /**
     * 是否存在对应正在执行的任务
     * @return 存在正在执行的任务，返回true，否则，返回false
     */
    boolean check(BillCompareMonitorQueryReqBO reqBO);

    /**
     * 对应的对账文件是否已经对账成功
     * @return 存在对应对账成功后返回true，否则，返回false
     */
    boolean checkSuccess(BillCompareMonitorQueryReqBO reqBO);
}
