/*
 * Serializable request naming the order to close by business code and external order number. Both
 * are plain strings with no validation.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

public class ClosePayOrderAbilityReqBo implements Serializable {
    private static final long serialVersionUID = -30668643826599168L;

    private String busiCode;//业务流水号
    private String outOrderId;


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

    /**
     * Quotes each value, so an empty string shows as '' while an unset field shows as 'null'.
     */
    @Override
    public String toString() {
        return "ClosePayOrderAbilityReqBo{" +
                "busiCode='" + busiCode + '\'' +
                ", outOrderId='" + outOrderId + '\'' +
                '}';
    }
}
