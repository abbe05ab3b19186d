/*
 * Contract for shared bill operations: updating and reading check configuration through the same
 * BillCheckConfigReqBO, saving a check log, and removing bill data. For the removal, the selector
 * is passed as a single String.
 */
package com.zenronix.payment.bill.busi;

import com.zenronix.payment.bill.comb.bo.BillCheckConfigReqBO;
import com.zenronix.payment.bill.comb.bo.BillCheckConfigRspBO;
import com.zenronix.payment.bill.comb.bo.BillCheckLogReqBO;

import java.util.List;

public interface PayBillCommBusiService {
    /**
     * 更新对账配置
     **/
    void updateCheckConfig(BillCheckConfigReqBO request);

    /**
     * 查询对账配置信息
     **/
    List<BillCheckConfigRspBO> getBillCheckConfig(BillCheckConfigReqBO request);

    /**
     * 保存对账日志
     *
     **/
    void saveBillCheckLog(BillCheckLogReqBO request);

    /**
     * 清理账单
     **/
    void removeBillData(String deleteData);
}
