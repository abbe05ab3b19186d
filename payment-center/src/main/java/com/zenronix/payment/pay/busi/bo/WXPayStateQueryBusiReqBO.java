/*
 * Carries the inputs for querying a payment's state: business order id, merchant id, a parameter
 * map and the third-party payment order id. Its fields match the close-order request one for one;
 * all are null until set and are stored as given.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;
import java.util.Map;

/**
 * @description: 微信公众号支付查询订单请求服务bo
 */
public class WXPayStateQueryBusiReqBO implements Serializable {
    private static final long serialVersionUID = -7814476421952130521L;
    /** 业务单号 */
    private String orderId;

    /** 商户号 */
    private String merchantId;

    /** 微信公众号支付参数 */
    private Map<String, Object> paramMap;

    /** 三方支付单号 */
    private String payOrderId;

    public String getOrderId() {
        return orderId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public Map<String, Object> getParamMap() {
        return paramMap;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setParamMap(Map<String, Object> paramMap) {
        this.paramMap = paramMap;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    @Override
    public String toString() {
        // Unlike the close-order request, this output quotes the string fields and leaves out any
        // Object identity text, so two instances with equal fields print identically.
        return "WXPayStateQueryBusiReqBO{" +
                "orderId='" + orderId + '\'' +
                ", merchantId='" + merchantId + '\'' +
                ", paramMap=" + paramMap +
                ", payOrderId='" + payOrderId + '\'' +
                '}';
    }
}
