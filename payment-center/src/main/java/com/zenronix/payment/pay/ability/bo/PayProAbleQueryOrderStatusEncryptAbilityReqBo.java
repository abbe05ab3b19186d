/*
 * Carries an order-status query request: a business code, a merchant order number, a real-time
 * flag, two app ids, a ciphertext string and five extension values, all kept as strings and
 * accessed through plain getters and setters. It declares no equals or hashCode, so two requests
 * with identical fields are equal only when they are the same object.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

public class PayProAbleQueryOrderStatusEncryptAbilityReqBo implements Serializable {
    /**
     * Fixed version id for Java serialization; it stays the same when fields change, so older
     * streams still load, with any newly added fields left null.
     */
    private static final long serialVersionUID = -3609711287106796857L;
    private String busiCode;//业务编码（商品编码）
    private String oriOrderId;//第三方商户订单号
    private String realQueryFlag;//实时查询标识
    private String appletAppId;//微信小程序应用ID
    private String appPayAppId;//微信APP应用ID
    private String content;  //密文
    /**
     * Five extension values that this class only stores and prints, without interpreting them.
     */
    private String queryExtentValue1;
    private String queryExtentValue2;
    private String queryExtentValue3;
    private String queryExtentValue4;
    private String queryExtentValue5;

    /**
     * realQueryFlag is a free string with no check; any value, null included, is stored and
     * returned as given.
     */
    public String getRealQueryFlag() {
        return realQueryFlag;
    }

    public void setRealQueryFlag(String realQueryFlag) {
        this.realQueryFlag = realQueryFlag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOriOrderId() {
        return oriOrderId;
    }

    public void setOriOrderId(String oriOrderId) {
        this.oriOrderId = oriOrderId;
    }

    public String getAppletAppId() {
        return appletAppId;
    }

    public void setAppletAppId(String appletAppId) {
        this.appletAppId = appletAppId;
    }

    public String getAppPayAppId() {
        return appPayAppId;
    }

    public void setAppPayAppId(String appPayAppId) {
        this.appPayAppId = appPayAppId;
    }

    public String getQueryExtentValue1() {
        return queryExtentValue1;
    }

    public String getBusiCode() {
        return busiCode;
    }

    public void setBusiCode(String busiCode) {
        this.busiCode = busiCode;
    }

    public void setQueryExtentValue1(String queryExtentValue1) {
        this.queryExtentValue1 = queryExtentValue1;
    }

    public String getQueryExtentValue2() {
        return queryExtentValue2;
    }

    public void setQueryExtentValue2(String queryExtentValue2) {
        this.queryExtentValue2 = queryExtentValue2;
    }

    public String getQueryExtentValue3() {
        return queryExtentValue3;
    }

    public void setQueryExtentValue3(String queryExtentValue3) {
        this.queryExtentValue3 = queryExtentValue3;
    }

    public String getQueryExtentValue4() {
        return queryExtentValue4;
    }

    public void setQueryExtentValue4(String queryExtentValue4) {
        this.queryExtentValue4 = queryExtentValue4;
    }

    public String getQueryExtentValue5() {
        return queryExtentValue5;
    }

    public void setQueryExtentValue5(String queryExtentValue5) {
        this.queryExtentValue5 = queryExtentValue5;
    }

    @Override
    public String toString() {
        // Prints every field, content included, each in single quotes; a null value appears as
        // 'null', so in the output null cannot be told apart from the string "null".
        return "PayProAbleQueryOrderStatusAbilityReqBo{" +
                "busiCode='" + busiCode + '\'' +
                ", oriOrderId='" + oriOrderId + '\'' +
                ", realQueryFlag='" + realQueryFlag + '\'' +
                ", appletAppId='" + appletAppId + '\'' +
                ", appPayAppId='" + appPayAppId + '\'' +
                ", content='" + content + '\'' +
                ", queryExtentValue1='" + queryExtentValue1 + '\'' +
                ", queryExtentValue2='" + queryExtentValue2 + '\'' +
                ", queryExtentValue3='" + queryExtentValue3 + '\'' +
                ", queryExtentValue4='" + queryExtentValue4 + '\'' +
                ", queryExtentValue5='" + queryExtentValue5 + '\'' +
                '}';
    }
}
