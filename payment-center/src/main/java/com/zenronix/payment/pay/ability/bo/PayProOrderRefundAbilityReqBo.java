/*
 * Request for a refund that holds a business code, the refund's outer order id and the original
 * outer order id. It has hand-written accessors and a toString that prints all three fields.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * 退款Bo
 */

public class PayProOrderRefundAbilityReqBo implements Serializable {

    /**
     * Fixed serialization version; changing it breaks deserialization of instances written with
     * the current value.
     */
    private static final long serialVersionUID = -7614998272509844806L;

    /**
     * 业务代码
     */
    private String busiCode;

    /**
     * 外部订单ID
     */
    private String outOrderId;

    /**
     * 原外部订单号
     */
    private String oriOrderId;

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
        // Each field is printed inside quotes, so an unset field shows as the text null, for
        // example busiCode='null'. Nothing from a superclass is appended.
        return "PayProOrderRefundAbilityReqBo{" +
                "busiCode='" + busiCode + '\'' +
                ", outOrderId='" + outOrderId + '\'' +
                ", oriOrderId='" + oriOrderId + '\'' +
                '}';
    }
}
