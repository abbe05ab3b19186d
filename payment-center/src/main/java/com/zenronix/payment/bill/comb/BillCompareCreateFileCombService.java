/*
 * Contract for producing a reconciliation file: one call takes a request object and returns a
 * response object.
 */
package com.zenronix.payment.bill.comb;

import com.zenronix.payment.bill.comb.bo.BillCompareCreateFileReqBO;
import com.zenronix.payment.bill.comb.bo.BillCompareCreateFileRsqBO;

/**
 * @contract : 生成对账单文件
 */
public interface BillCompareCreateFileCombService {


	BillCompareCreateFileRsqBO createBillFile(BillCompareCreateFileReqBO reqBO);
}
