/*
 * Request for an on-site payment through the combined service: it carries the business code,
 * original external order id, pay method, payment order id and authorization code, plus five
 * optional extension strings. It is a plain bean with hand-written accessors and no validation, so
 * the required marks in the field comments are not enforced here and must be checked by whoever
 * builds or receives it. It declares no equals or hashCode, so two instances compare by identity.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * 4、组合服务现场支付接口bo
 */
public class PayProImmediatelyAbilityReqBo implements Serializable {
    /**
     * Fixed serialization id; changing it makes instances serialized under the old id fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1587414293857951605L;

    /**
     * 业务标识 必填
     */
    private String busiCode;
    /**
     * 原外部订单号 必填
     */
    private String oriOutOrderId;
    /**
     * 支付方式( ALI，QUICK_PASS，UNION_PAY，WX。) 必填
     */
    private String payMethod;
    /**
     * 支付订单号  必填
     */
    private String payOrderId;
    /**
     * 授权码  必填
     */
    private String authCode;
    /**
     * 预留字段1  非必填
     */
    private String payReuqestExtentdValue1;
    /**
     *  预留字段2  非必填
     */
    private String payReuqestExtentdValue2;
    /**
     *  预留字段3  非必填
     */
    private String payReuqestExtentdValue3;
    /**
     *  预留字段4  非必填
     */
    private String payReuqestExtentdValue4;
    /**
     *  预留字段5  非必填
     */
    private String payReuqestExtentdValue5;

    public String getBusiCode() {
        return busiCode;
    }

    /**
     * Setters store the value as given, null or empty included; renaming an accessor, even to
     * correct the spelling of the extension-field names, changes the property name that bean-style
     * tools derive from it.
     */
    public void setBusiCode(String busiCode) {
        this.busiCode = busiCode;
    }

    public String getOriOutOrderId() {
        return oriOutOrderId;
    }

    public void setOriOutOrderId(String oriOutOrderId) {
        this.oriOutOrderId = oriOutOrderId;
    }

    public String getPayMethod() {
        return payMethod;
    }

    /**
     * Stores the raw string with no check against the listed method codes, so any value, including
     * null, is accepted.
     */
    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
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
     * Lists all ten fields in declaration order, each in single quotes, with a null field printed
     * as null; nothing from a parent is appended because the class extends no other type.
     */
    @Override
    public String toString() {
        return "PayProImmediatelyAbilityReqBo{" +
                "busiCode='" + busiCode + '\'' +
                ", oriOutOrderId='" + oriOutOrderId + '\'' +
                ", payMethod='" + payMethod + '\'' +
                ", payOrderId='" + payOrderId + '\'' +
                ", authCode='" + authCode + '\'' +
                ", payReuqestExtentdValue1='" + payReuqestExtentdValue1 + '\'' +
                ", payReuqestExtentdValue2='" + payReuqestExtentdValue2 + '\'' +
                ", payReuqestExtentdValue3='" + payReuqestExtentdValue3 + '\'' +
                ", payReuqestExtentdValue4='" + payReuqestExtentdValue4 + '\'' +
                ", payReuqestExtentdValue5='" + payReuqestExtentdValue5 + '\'' +
                '}';
    }
}
