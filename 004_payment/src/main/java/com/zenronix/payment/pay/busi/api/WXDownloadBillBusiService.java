/*
 * Declares one bill-download operation that takes a request object and returns a response object;
 * any Exception may propagate to the caller.
 */
package com.zenronix.payment.pay.busi.api;

import com.zenronix.payment.pay.bo.busi.req.WXDownloadBillBusiReqBO;
import com.zenronix.payment.pay.bo.busi.rsp.WXDownloadBillBusiRspBO;

/**
 * 微信支付账单下载
 *
 */
public interface WXDownloadBillBusiService {
    
    WXDownloadBillBusiRspBO dealWxDownloadBill(WXDownloadBillBusiReqBO reqBO) throws Exception;
}
