/*
 * Groups seven calls, each taking a request object and returning the matching response object:
 * unified order, micro-pay, order query, reverse, refund, close and bill download. Only reverse
 * and refund take a certificate path and a key next to the request. Every method declares
 * Exception, so callers must handle checked failures.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.wx.req.bo.WXApiCloseOrderReqBO;
import com.zenronix.payment.pay.wx.req.bo.WXApiDownloadBillReqBO;
import com.zenronix.payment.pay.wx.req.bo.WXApiMicroPayReqBO;
import com.zenronix.payment.pay.wx.req.bo.WXApiOrderQueryReqBO;
import com.zenronix.payment.pay.wx.req.bo.WXApiRefundReqBO;
import com.zenronix.payment.pay.wx.req.bo.WXApiReverseReqBO;
import com.zenronix.payment.pay.wx.req.bo.WXApiUnifiedOrderReqBO;
import com.zenronix.payment.pay.wx.rsp.bo.WXApiCloseOrderRspBO;
import com.zenronix.payment.pay.wx.rsp.bo.WXApiDownloadBillRspBO;
import com.zenronix.payment.pay.wx.rsp.bo.WXApiMicroPayRspBO;
import com.zenronix.payment.pay.wx.rsp.bo.WXApiOrderQueryRspBO;
import com.zenronix.payment.pay.wx.rsp.bo.WXApiRefundRspBO;
import com.zenronix.payment.pay.wx.rsp.bo.WXApiReverseRspBO;
import com.zenronix.payment.pay.wx.rsp.bo.WXApiUnifiedOrderRspBO;

/**
 * 微信Api接口-封装类
 */
public interface WXPayApiBusiService {

    WXApiUnifiedOrderRspBO unifiedOrder(WXApiUnifiedOrderReqBO wxApiUnifiedOrderReqBO) throws Exception;
    WXApiMicroPayRspBO microPay(WXApiMicroPayReqBO req) throws Exception;
    WXApiOrderQueryRspBO orderQuery(WXApiOrderQueryReqBO req) throws Exception;
    /**
     * certPath and key are passed as separate arguments rather than inside the request object.
     */
    WXApiReverseRspBO reverse(WXApiReverseReqBO reqBO,String certPath,String key) throws Exception;
    /**
     * Like reverse, this call needs certPath and key passed alongside the request.
     */
    WXApiRefundRspBO refund(WXApiRefundReqBO req,String certPath,String key) throws Exception;
    WXApiCloseOrderRspBO closeOrder(WXApiCloseOrderReqBO req) throws Exception;
    WXApiDownloadBillRspBO downloadBill(WXApiDownloadBillReqBO req) throws Exception;
}
