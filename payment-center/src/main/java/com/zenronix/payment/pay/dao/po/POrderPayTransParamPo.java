/*
 * Holds one key/value parameter attached to a payment transaction as a mutable bean. It links the
 * parameter to an order by both a numeric orderId and a string payOrderId. Each setter stores its
 * argument as given, with no checks, and every field starts as null. toString lists all six fields
 * for logging.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

/**
 * 支付流水参数 (P_ORDER_PAY_TRANS_PARAM)
 */
public class POrderPayTransParamPo implements Serializable {

    /**
     * Fixed stream identifier, so serialized copies still read back after a recompile. Changing it
     * makes copies written earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -397337042164479485L;

    private Long paramId;
    private Long orderId;
    private String payOrderId;
    /**
     * The key and value are free strings. Nothing in this class stops two objects with the same
     * key for one order.
     */
    private String paramKey;
    private String paramValue;
    private Date createTime;

    public Long getParamId() {
        return paramId;
    }

    public void setParamId(Long paramId) {
        this.paramId = paramId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public String getParamKey() {
        return paramKey;
    }

    public void setParamKey(String paramKey) {
        this.paramKey = paramKey;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        // The Date reference is stored without copying. Mutating the caller's Date later also
        // changes this object's createTime.
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return "POrderPayTransParamPo{" +
                "paramId=" + paramId +
                ", orderId=" + orderId +
                ", payOrderId='" + payOrderId + "'" +
                ", paramKey='" + paramKey + "'" +
                ", paramValue='" + paramValue + "'" +
                ", createTime=" + createTime +
                '}';
    }
}
