/*
 * Carries busiId, operId, reqWay and cashierTemplate as a mutable Serializable bean. Its accessors
 * read and write the fields directly with no checks, so null or empty values pass through
 * untouched.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

public class AddBusiSystemRelReqWayWebReqBo implements Serializable {


    /**
     * Fixed serialization version. Instances written under a different value will not deserialize.
     */
    private static final long serialVersionUID = -1956581156499841105L;
    private String busiId;
    private String operId;
    private String reqWay;
    private String cashierTemplate;

    public String getBusiId() {
        return busiId;
    }

    public void setBusiId(String busiId) {
        this.busiId = busiId;
    }

    public String getOperId() {
        return operId;
    }

    public void setOperId(String operId) {
        this.operId = operId;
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
        // Each value is quoted even when null, so an unset field prints as reqWay='null', the same
        // as the literal text null.
        return "AddBusiSystemRelReqWayWebReqBo{" +
                "busiId='" + busiId + '\'' +
                ", operId='" + operId + '\'' +
                ", reqWay='" + reqWay + '\'' +
                ", cashierTemplate='" + cashierTemplate + '\'' +
                '}';
    }
}
