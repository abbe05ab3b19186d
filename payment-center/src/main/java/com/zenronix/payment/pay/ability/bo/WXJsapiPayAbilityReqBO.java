/*
 * Serializable request for a WeChat JSAPI payment, carrying an external order number, a total
 * amount and the payer's openid, with plain accessors.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * 微信JSAPI扫码支付能力请求对象
 *
 */
public class WXJsapiPayAbilityReqBO implements Serializable{
    

    private static final long serialVersionUID = -5548763256283790342L;
    
    private String orderId;     //外部订单号
    /**
     * The amount is a String, so parsing and unit handling happen wherever this value is consumed.
     */
    private String totalFee;    //总交易金额
    private String openId;      //openid
    
    public String getOrderId() {
        return orderId;
    }
    public String getTotalFee() {
        return totalFee;
    }
    public String getOpenId() {
        return openId;
    }
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }
    public void setOpenId(String openId) {
        this.openId = openId;
    }
    @Override
    public String toString() {
        // The super.toString() used here is Object's, so the text ends with the class name and
        // identity hash code rather than with further field data.
        return "WXJsapiPayAbilityReqBO [orderId=" + orderId + ", totalFee=" + totalFee + ", openId=" + openId
                + ", toString()=" + super.toString() + "]";
    }
    
    
}
