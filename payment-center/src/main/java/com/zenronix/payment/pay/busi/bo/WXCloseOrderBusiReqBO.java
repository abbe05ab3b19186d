/*
 * Carries what is needed to close a payment order: the business order id, merchant id, a parameter
 * map and the third-party payment order id; each field is null until set.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;
import java.util.Map;

public class WXCloseOrderBusiReqBO implements Serializable {
	private static final long serialVersionUID = -4809561114076416582L;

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
        // Keeps the caller's map by reference, so later changes to that map are visible through
        // getParamMap.
        this.paramMap = paramMap;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    @Override
    public String toString() {
        // paramMap prints through Map.toString in the form {key=value, ...}, and Object's class
        // name and identity hash come last.
        return "WXCloseOrderBusiReqBO [orderId=" + orderId + ", merchantId=" + merchantId + ", paramMap=" + paramMap + ", payOrderId=" + payOrderId
                + ", toString()=" + super.toString() + "]";
    }

}
