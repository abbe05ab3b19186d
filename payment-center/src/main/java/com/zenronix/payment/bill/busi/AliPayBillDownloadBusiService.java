/*
 * Contract that handles an Alipay bill download described by one request object and returns a
 * String.
 */
package com.zenronix.payment.bill.busi;

import com.zenronix.payment.bill.busi.bo.AliPayBillDownloadBusiServiceReqBO;

public interface AliPayBillDownloadBusiService {
    String dealAliPayBillDownload(AliPayBillDownloadBusiServiceReqBO reqBO);
}
