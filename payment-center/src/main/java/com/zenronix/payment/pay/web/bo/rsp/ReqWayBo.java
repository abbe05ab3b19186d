/*
 * Pairs a payment method code with the cashier template used for it and the method's display name,
 * as a small Serializable value. It has no equals or hashCode override, so instances compare by
 * identity.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import java.io.Serializable;

/**
 * 支付方式与收银台模板对应
 */
public class ReqWayBo implements Serializable{
    /**
     * Fixed serialization id; changing it breaks deserialization of data written under the old id.
     */
    private static final long serialVersionUID = -8605239367763594879L;
    /**
     * 支付方式
     */
    private String reqWay;
    /**
     * 收银台模板
     */
    private String cashierTemplate;
    /**
     * 支付方式名称
     */
    private String reqWayName;

    /**
     * A plain String with no check against known methods.
     */
    public String getReqWay() {
        return reqWay;
    }

    public void setReqWay(String reqWay) {
        this.reqWay = reqWay;
    }

    /**
     * Set independently of reqWay; nothing here ensures the two fields match.
     */
    public String getCashierTemplate() {
        return cashierTemplate;
    }

    public void setCashierTemplate(String cashierTemplate) {
        this.cashierTemplate = cashierTemplate;
    }

    public String getReqWayName() {
        return reqWayName;
    }

    public void setReqWayName(String reqWayName) {
        this.reqWayName = reqWayName;
    }

    /**
     * Quotes each field, so null shows as 'null'.
     */
    @Override
    public String toString() {
        return "ReqWayBo{" +
                "reqWay='" + reqWay + '\'' +
                ", cashierTemplate='" + cashierTemplate + '\'' +
                ", reqWayName='" + reqWayName + '\'' +
                '}';
    }
}
