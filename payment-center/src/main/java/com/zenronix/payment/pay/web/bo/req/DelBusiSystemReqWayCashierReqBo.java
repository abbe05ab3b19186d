/*
 * Holds busiId, reqWay and cashierTemplate together as one mutable Serializable bean. Its
 * accessors pass values through with no null or empty check.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

public class DelBusiSystemReqWayCashierReqBo implements Serializable {


    /**
     * Fixed serialization version. Changing it stops instances serialized earlier from
     * deserializing.
     */
    private static final long serialVersionUID = 699397730338757495L;
    private String busiId;
    private String reqWay;
    private String cashierTemplate;

    public String getBusiId() {
        return busiId;
    }

    public void setBusiId(String busiId) {
        this.busiId = busiId;
    }

    public String getReqWay() {
        return reqWay;
    }

    public void setReqWay(String reqWay) {
        this.reqWay = reqWay;
    }

    public String getCashierTemplate() {
        return cashierTemplate;
    }

    public void setCashierTemplate(String cashierTemplate) {
        this.cashierTemplate = cashierTemplate;
    }

    @Override
    public String toString() {
        // All three values are quoted, so a null prints as busiId='null'.
        return "DelBusiSystemReqWayCashierReqBo{" +
                "busiId='" + busiId + '\'' +
                ", reqWay='" + reqWay + '\'' +
                ", cashierTemplate='" + cashierTemplate + '\'' +
                '}';
    }
}
