/*
 * Hand-written serializable request for an order status query, carrying busiCode, outOrderId and
 * oriOrderId through plain getters and setters, with equality left to Object.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

public class PayProQueryOrderStatusAbilityReqBo implements Serializable {
    private static final long serialVersionUID = 5028084104508393466L;


    private String busiCode;
    private String   outOrderId;
    private String   oriOrderId;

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

    public String getOriOrderId() {
        return oriOrderId;
    }

    public void setOriOrderId(String oriOrderId) {
        this.oriOrderId = oriOrderId;
    }

    @Override
    public String toString() {
        // Builds a readable form with each field in single quotes, so a null field prints as
        // 'null' inside the quotes.
        return "PayProQueryOrderStatusAbilityReqBo{" +
                "busiCode='" + busiCode + '\'' +
                ", outOrderId='" + outOrderId + '\'' +
                ", oriOrderId='" + oriOrderId + '\'' +
                '}';
    }
}
