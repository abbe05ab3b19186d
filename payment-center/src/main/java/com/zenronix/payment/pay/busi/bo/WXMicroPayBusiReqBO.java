/*
 * Carries the inputs for a micro payment: business order id, merchant id, the authorization code,
 * total amount and a parameter map. It differs from the app payment request only by the added
 * authCode field, and nothing is validated on set.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;

public class WXMicroPayBusiReqBO implements Serializable {
    private static final long serialVersionUID = -1920768797296472419L;

    /** 业务单号 */
    private String orderId;

    /** 商户号 */
    private String merchantId;

    /** 授权码 */
    private String authCode;

    /** 订单总金额 保证两位小数 */
    private BigDecimal totalFee;

    /** 微信公众号支付参数 */
    private Map<String, Object> paramMap;

    public String getOrderId() {
        return orderId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public BigDecimal getTotalFee() {
        return totalFee;
    }

    public Map<String, Object> getParamMap() {
        return paramMap;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setAuthCode(String authCode) {
        // Stored as given; null or empty strings are accepted.
        this.authCode = authCode;
    }

    public void setTotalFee(BigDecimal totalFee) {
        this.totalFee = totalFee;
    }

    public void setParamMap(Map<String, Object> paramMap) {
        this.paramMap = paramMap;
    }

    @Override
    public String toString() {
        // authCode appears as given in the output, ahead of totalFee and paramMap, followed by
        // Object's class name and identity hash.
        return "WXMicroPayBusiReqBO [orderId=" + orderId + ", merchantId=" + merchantId + ", authCode=" + authCode + ", totalFee=" + totalFee
                + ", paramMap=" + paramMap + ", toString()=" + super.toString() + "]";
    }

}
