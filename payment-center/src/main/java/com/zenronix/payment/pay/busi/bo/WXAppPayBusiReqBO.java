/*
 * Carries the inputs for starting an app payment: the business order id, merchant id, total amount
 * and an open map of payment parameters, each stored exactly as given.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;

public class WXAppPayBusiReqBO implements Serializable {
    private static final long serialVersionUID = 4946104968494646992L;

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
     * 支付参数
     */
    private Map<String, Object> paramMap;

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

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setTotalFee(BigDecimal totalFee) {
        // Stored as given; the setter neither rounds nor checks scale, so a value of 10.5 keeps
        // scale 1 and prints as 10.5 in toString.
        this.totalFee = totalFee;
    }

    public void setParamMap(Map<String, Object> paramMap) {
        this.paramMap = paramMap;
    }



    @Override
    public String toString() {
        // The trailing toString() part comes from Object and gives the class name and identity
        // hash.
        return "WXAppPayBusiReqBO [orderId=" + orderId + ", merchantId=" + merchantId + ", totalFee=" + totalFee + ", paramMap=" + paramMap
                + ", toString()=" + super.toString() + "]";
    }

}
