/*
 * Declares one operation that takes a bill-download request and returns its response object.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.WXDownloadBillBusiReqBO;
import com.zenronix.payment.pay.busi.bo.WXDownloadBillBusiRspBO;

/**
 * <p>
 * 商户交易账单下载处理接口
 * </p>
 */
public interface WXDownloadBillBusiService {

    /**
     * Any Exception propagates to the caller, who must handle it.
     */
    WXDownloadBillBusiRspBO dealWxDownloadBill(WXDownloadBillBusiReqBO req) throws Exception;
}
