/*
 * Holds a cashierTemplate and an operId as a mutable Serializable bean with direct accessors and a
 * toString.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

public class DelCashierWebServiceReqBo implements Serializable {


    /**
     * Fixed serialization version. Keep it stable while serialized instances must still be read.
     */
    private static final long serialVersionUID = 8589260230821208408L;

    private String cashierTemplate;
    private String operId;

    public String getCashierTemplate() {
        return cashierTemplate;
    }

    public void setCashierTemplate(String cashierTemplate) {
        this.cashierTemplate = cashierTemplate;
    }

    public String getOperId() {
        return operId;
    }

    public void setOperId(String operId) {
        this.operId = operId;
    }

    @Override
    public String toString() {
        return "DelCashierWebServiceReqBo{" +
                "cashierTemplate='" + cashierTemplate + '\'' +
                ", operId='" + operId + '\'' +
                '}';
    }
}
