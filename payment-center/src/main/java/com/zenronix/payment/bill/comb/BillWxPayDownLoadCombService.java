/*
 * Contract for downloading a WeChat Pay bill: one call takes a request object and returns a
 * response object.
 */
package com.zenronix.payment.bill.comb;

import com.zenronix.payment.bill.comb.bo.BillWxPayDownLoadCombReqBO;
import com.zenronix.payment.bill.comb.bo.BillWxPayDownLoadCombRspBO;

/**
 * @contract : 微信支付--下载对账单组合服务
 */
public interface BillWxPayDownLoadCombService {

	BillWxPayDownLoadCombRspBO dealWxDownLoadBill(BillWxPayDownLoadCombReqBO reqBO);

}
