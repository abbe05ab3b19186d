/*
 * Carries the input of a unified payment call as string fields: a business code, the original
 * order id used for refunds, the platform order id, the payment method, an authorization code, two
 * instalment settings and five open extension values. Each accessor only reads or writes its own
 * field, with no checks or defaults. toString prints all twelve fields. The class does not
 * override equals or hashCode, so two requests with the same values are still unequal.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * @Description: 统一支付服务(当面付、条形码等)
 */
public class PayProUniPayAbilityReqBo implements Serializable{

    /**
     * Fixed so that serialized instances stay readable after fields are added; changing it makes
     * older serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = -3198543965372613971L;

    //业务类型  微信 支付宝小额 、预授权支付、分黑名单、分账等
    private String busiCode;

    //业务类型为原交易退款时必填
    private String oriOutOrderId;

    /**
     * Left without a comment in the source; like the other fields it is stored as given and may be
     * null.
     */
    private String payOrderId;

    //支付方式
    private String payMethod;

    //MD 请求授权码 T 特约商户二维码刷卡授权码（微信条码、支付宝条码等，支付宝不支持ISV支付）
    private String authCode;

    private String hbfqNum;//MD 花呗分期期数 T 7
    private String hbfqSellerPercent;//MD 花呗分期手续费承担比例 T 7

    /** 扩展字段1 */
    private String payReuqestExtentdValue1;

    //商户方传值通知地址，前台跳转用
    private String payReuqestExtentdValue2;

    /**
     * Extension slots 3 to 5 carry no meaning that this class sets, so what they hold is agreed
     * between the caller and the code that reads them.
     */
    private String payReuqestExtentdValue3;

    private String payReuqestExtentdValue4;

    private String payReuqestExtentdValue5;


    /**
     * Plain getter and setter pairs follow: a null or empty value is stored and returned
     * unchanged, so any required-field rule has to be enforced by the code that uses this request.
     */
    public String getBusiCode() {
        return busiCode;
    }

    public void setBusiCode(String busiCode) {
        this.busiCode = busiCode;
    }

    public String getOriOutOrderId() {
        return oriOutOrderId;
    }

    public void setOriOutOrderId(String oriOutOrderId) {
        this.oriOutOrderId = oriOutOrderId;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getAuthCode() {
        return authCode;
    }

    /**
     * Stored verbatim; nothing here trims it or checks its format or length.
     */
    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getHbfqNum() {
        return hbfqNum;
    }

    public void setHbfqNum(String hbfqNum) {
        this.hbfqNum = hbfqNum;
    }

    public String getHbfqSellerPercent() {
        return hbfqSellerPercent;
    }

    public void setHbfqSellerPercent(String hbfqSellerPercent) {
        this.hbfqSellerPercent = hbfqSellerPercent;
    }

    public String getPayReuqestExtentdValue1() {
        return payReuqestExtentdValue1;
    }

    public void setPayReuqestExtentdValue1(String payReuqestExtentdValue1) {
        this.payReuqestExtentdValue1 = payReuqestExtentdValue1;
    }

    public String getPayReuqestExtentdValue2() {
        return payReuqestExtentdValue2;
    }

    public void setPayReuqestExtentdValue2(String payReuqestExtentdValue2) {
        this.payReuqestExtentdValue2 = payReuqestExtentdValue2;
    }

    public String getPayReuqestExtentdValue3() {
        return payReuqestExtentdValue3;
    }

    public void setPayReuqestExtentdValue3(String payReuqestExtentdValue3) {
        this.payReuqestExtentdValue3 = payReuqestExtentdValue3;
    }

    public String getPayReuqestExtentdValue4() {
        return payReuqestExtentdValue4;
    }

    public void setPayReuqestExtentdValue4(String payReuqestExtentdValue4) {
        this.payReuqestExtentdValue4 = payReuqestExtentdValue4;
    }

    public String getPayReuqestExtentdValue5() {
        return payReuqestExtentdValue5;
    }

    public void setPayReuqestExtentdValue5(String payReuqestExtentdValue5) {
        this.payReuqestExtentdValue5 = payReuqestExtentdValue5;
    }

    /**
     * Written by hand, not generated, so a field added to the class shows up in logs only if it is
     * also added here. A null field prints as the text null.
     */
    @Override
    public String toString() {
        return "PayProUniPayAbilityReqBo{" +
                "busiCode='" + busiCode + '\'' +
                ", oriOutOrderId='" + oriOutOrderId + '\'' +
                ", payOrderId='" + payOrderId + '\'' +
                ", payMethod='" + payMethod + '\'' +
                ", authCode='" + authCode + '\'' +
                ", hbfqNum='" + hbfqNum + '\'' +
                ", hbfqSellerPercent='" + hbfqSellerPercent + '\'' +
                ", payReuqestExtentdValue1='" + payReuqestExtentdValue1 + '\'' +
                ", payReuqestExtentdValue2='" + payReuqestExtentdValue2 + '\'' +
                ", payReuqestExtentdValue3='" + payReuqestExtentdValue3 + '\'' +
                ", payReuqestExtentdValue4='" + payReuqestExtentdValue4 + '\'' +
                ", payReuqestExtentdValue5='" + payReuqestExtentdValue5 + '\'' +
                '}';
    }
}
