/*
 * Request for querying a payment's result, carrying the platform order id, the merchant number, a
 * free-form parameter map for the interface call and the platform's generated pay order id. Values
 * are stored and returned as given, with no copying or checks.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;
import java.util.Map;

/**
 * 查询支付结果BO
 */
public class GdBank4PayStateQueryBusiReqBo implements Serializable{


    private static final long serialVersionUID = -9198864390177166072L;

    /**
     * 综合平台订单id
     */
    private String orderId;

    /**
     * 商户号
     */
    private String merchantId;

    /**
     * 接口调用参数map
     */
    private Map<String,Object> paramMap;

    /**
     * 综合平台支付订单生成id
     */
    private String payOrderId;

    public String getOrderId() {
        return orderId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    /**
     * Returns the stored map itself, so entries added or removed through it change this request;
     * values are Objects, so callers must cast them.
     */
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
        return "WXPayStateQueryBusiReqBO{" +
                "orderId='" + orderId + '\'' +
                ", merchantId='" + merchantId + '\'' +
                ", paramMap=" + paramMap +
                ", payOrderId='" + payOrderId + '\'' +
                '}';
    }
}
