/*
 * Contract that generates check bill files in one of two ways. One call takes no input and returns
 * RspInfoBO; a batch call is driven by BillCompareCreateFileReqBO.
 */
package com.zenronix.payment.bill.busi;

import com.zenronix.payment.bill.busi.bo.RspInfoBO;
import com.zenronix.payment.bill.comb.bo.BillCompareCreateFileReqBO;
import com.zenronix.payment.bill.comb.bo.BillCompareCreateFileRsqBO;

public interface CheckBillFileService {

    /**
     * 生成对账文件
     **/
    RspInfoBO generateCheckBillFile();
    /**
     * 批量生成对账文件
     **/
    BillCompareCreateFileRsqBO generateBatchCheckBillFile(BillCompareCreateFileReqBO request);

}
