/*
 * One refund operation maps a request object to a response object and is declared to throw any
 * Exception.
 */
package com.zenronix.payment.pay.busi.api;

import com.zenronix.payment.pay.bo.busi.req.WXRefundBusiReqBo;
import com.zenronix.payment.pay.bo.busi.rsp.WXRefundBusiRspBo;

/**
 * 微信退款
 *
 */
public interface WXRefundBusiService {
    
    WXRefundBusiRspBo dealWxRefund(WXRefundBusiReqBo reqBo) throws Exception;
}
