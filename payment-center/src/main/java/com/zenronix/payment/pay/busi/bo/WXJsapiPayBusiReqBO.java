/*
 * Carries the inputs for a JSAPI payment: business order id, merchant id, total amount, a
 * parameter map, the payer's openid and the pay method. It shares the order id, merchant id,
 * amount and parameter map fields with the app and micro-pay requests and adds openid and
 * payMethod. Every field is a plain property with no checks.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;

public class WXJsapiPayBusiReqBO implements Serializable {
    private static final long serialVersionUID = -3004316409581572550L;

    /**
     * 业务单号
     */
    private String orderId;
    /**
     * 商户号
     */
    private String merchantId;

    /**
     * 订单总金额 保证两位小数
     */
    private BigDecimal totalFee;

    /**
     * 微信公众号支付参数
     */
    private Map<String, Object> paramMap;

    /**
     * 微信公众号openid
     */
    private String openid;

    /**
     * 支付方式
     */
    private String payMethod;

    public String getOrderId() {
        return orderId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public BigDecimal getTotalFee() {
        return totalFee;
    }

    public Map<String, Object> getParamMap() {
        return paramMap;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setTotalFee(BigDecimal totalFee) {
        // The amount is kept exactly as passed; its scale is not forced to two places, so 12.3
        // stays 12.3 rather than becoming 12.30.
        this.totalFee = totalFee;
    }

    public void setParamMap(Map<String, Object> paramMap) {
        this.paramMap = paramMap;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    @Override
    public String toString() {
        // openid and payMethod print unquoted, and Object's identity text comes last.
        return "WXJsapiPayBusiReqBO [orderId=" + orderId + ", merchantId=" + merchantId + ", totalFee=" + totalFee + ", paramMap=" + paramMap + ", openid="
                + openid + ", payMethod=" + payMethod + ", toString()=" + super.toString() + "]";
    }

}
