/*
 * Holds one key/value parameter of an order, with free text, a status and create/update times. It
 * names the order both by a Long orderId and a String payOrderId. As a mutable bean, it leaves
 * every field null until a setter is called, and no setter checks its input. toString lists all
 * nine fields.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

/**
 * 订单参数 (P_REL_ORDER_PARAM)
 */
public class PRelOrderParamPO implements Serializable {

    private static final long serialVersionUID = -887743066764353127L;

    private Long paramId;
    private Long orderId;
    private String payOrderId;
    private String paramKey;
    private String paramValue;
    /**
     * A third free-form string beside paramKey and paramValue. This class gives it no format.
     */
    private String text;
    /**
     * An Integer wrapper, so an unset status is null rather than 0. Unboxing it into an int while
     * null throws NullPointerException.
     */
    private Integer status;
    private Date createTime;
    /**
     * Kept separately from createTime, and neither is filled automatically. Each time must be set
     * explicitly, or it stays null.
     */
    private Date updateTime;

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

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // Date fields print through Date.toString, which uses the JVM default time zone. Two
        // servers in different zones log the same instant differently.
        return "PRelOrderParamPO{" +
                "paramId=" + paramId +
                ", orderId=" + orderId +
                ", payOrderId='" + payOrderId + "'" +
                ", paramKey='" + paramKey + "'" +
                ", paramValue='" + paramValue + "'" +
                ", text='" + text + "'" +
                ", status=" + status +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                '}';
    }
}
