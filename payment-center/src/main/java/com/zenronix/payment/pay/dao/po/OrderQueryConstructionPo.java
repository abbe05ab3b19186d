/*
 * Bundles three order-lookup keys, busiId, outOrderId and orderId, as nullable fields with plain
 * accessors; nothing here requires any of them to be set or checks that they agree.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;

public class OrderQueryConstructionPo implements Serializable {
    private static final long serialVersionUID = 1876591148840037023L;

    private Long busiId;

    private String outOrderId;

    private Long orderId;

    public Long getBusiId() {
        return busiId;
    }

    public void setBusiId(Long busiId) {
        this.busiId = busiId;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    /**
     * Only outOrderId, the one String field, is quoted; nulls print as null.
     */
    @Override
    public String toString() {
        return "OrderQueryConstructionPo{" +
                "busiId=" + busiId +
                ", outOrderId='" + outOrderId + '\'' +
                ", orderId=" + orderId +
                '}';
    }
}
