/*
 * Holds the three keys of an order query request: a business id, an external order number and a
 * transaction serial number. It is a mutable Serializable bean with no checks, so any key may be
 * null. Which keys a query needs is decided by the code that reads it.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

public class OrderQueryConstructionReqBo implements Serializable {


    /**
     * 序列化id
     */
    private static final long serialVersionUID = 8055402539885239661L;

    /**
     * 业务id
     */
    private Long busiId;

    /**
     * 外部订单号
     */
    private String outOrderId;

    /**
     * 交易流水
     */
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

    @Override
    public String toString() {
        // Only outOrderId is quoted, so a null value prints as outOrderId='null'.
        return "OrderQueryConstructionReqBo{" +
                "busiId=" + busiId +
                ", outOrderId='" + outOrderId + '\'' +
                ", orderId=" + orderId +
                '}';
    }
}
