/*
 * Names the order that a QR-code request concerns by its business code, order id and pay method,
 * held as three plain strings with direct accessors.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

public class ReceiveQrCodeAbilityReqBo implements Serializable {
    private static final long serialVersionUID = 1491774690738481373L;
    /**
     * 业务编码
     */
    private String busiCode;

    /**
     *订单号
     */
    private String outOrderId;

    /**
     * 支付方式
     */
    private String payMethod;

    public String getBusiCode() {
        return busiCode;
    }

    public void setBusiCode(String busiCode) {
        this.busiCode = busiCode;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public String getPayMethod() {
        return payMethod;
    }

    /**
     * No check ties payMethod to any list of known methods; any string, null included, is stored.
     */
    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    @Override
    public String toString() {
        // Prints only the three fields, since this class has no parent fields to append.
        return "ReceiveQrCodeAbilityReqBo{" +
                "busiCode='" + busiCode + '\'' +
                ", outOrderId='" + outOrderId + '\'' +
                ", payMethod='" + payMethod + '\'' +
                '}';
    }
}
