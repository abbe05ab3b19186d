/*
 * Links one order to one pay method in a mutable bean. The order is identified both by a Long
 * orderId and by a String outOrderId. All fields are nullable and are set and read through plain
 * accessors with no validation. toString prints every field.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

/**
 * 订单-可用支付方式关联 (P_ORDER_REL_PAY_METHOD)
 */
public class POrderRelPayMethodPo implements Serializable {

    /**
     * Fixed so that serialized instances stay readable across recompiles while the field set stays
     * compatible.
     */
    private static final long serialVersionUID = 2837528530827345746L;

    private Long relId;
    private Long orderId;
    private String outOrderId;
    /**
     * Held as a Long, the same type as PayMethodPo's payMethod. The two values can be compared
     * with equals without conversion.
     */
    private Long payMethod;
    private Date createTime;

    public Long getRelId() {
        return relId;
    }

    public void setRelId(Long relId) {
        this.relId = relId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public Long getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(Long payMethod) {
        this.payMethod = payMethod;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return "POrderRelPayMethodPo{" +
                "relId=" + relId +
                ", orderId=" + orderId +
                ", outOrderId='" + outOrderId + "'" +
                ", payMethod=" + payMethod +
                ", createTime=" + createTime +
                '}';
    }
}
