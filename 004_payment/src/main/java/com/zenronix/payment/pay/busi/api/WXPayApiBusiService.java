/*
 * Groups seven API-level operations. Each takes one request object, returns its matching response
 * object and may throw any Exception. The order query types here are the same ones
 * WXOrderQueryBusiService uses.
 */
package com.zenronix.payment.pay.busi.api;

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
 * 微信基础的服务接口
 *
 */
public interface WXPayApiBusiService {
    
    WXApiUnifiedOrderRspBO unifiedOrder(WXApiUnifiedOrderReqBO unifiedOrderReqBO) throws Exception;
    
    WXApiMicroPayRspBO microPay(WXApiMicroPayReqBO reqBO) throws Exception;
    
    WXApiOrderQueryRspBO orderQuery(WXApiOrderQueryReqBO reqBO) throws Exception;
    
    /**
     * Unlike the other operations, reverse also takes a key path and a merchant key as plain
     * strings, so every caller must supply both on each call.
     */
    WXApiReverseRspBO reverse(WXApiReverseReqBO reqBO, String wxKeyPath, String wxMchKey) throws Exception;
    
    /**
     * Refund takes the same two extra string arguments as reverse, passed in the same order.
     */
    WXApiRefundRspBO refund(WXApiRefundReqBO reqBO, String wxKeyPath, String wxMchKey) throws Exception;
    
    WXApiCloseOrderRspBO closeOrder(WXApiCloseOrderReqBO reqBO) throws Exception;
    
    WXApiDownloadBillRspBO downloadBill(WXApiDownloadBillReqBO reqBO) throws Exception;
}
