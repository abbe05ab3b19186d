/*
 * Holds one sub-order row as a mutable bean. It carries its own identifiers, its parent order
 * reference, a merchant and goods name, an amount, a notification transaction id, a divide flag, a
 * status and create/update times. Setters store values unchanged, and every field is nullable.
 * toString lists all eleven fields.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

/**
 * 子订单 (P_SUB_ORDER)
 */
public class PSubOrderPO implements Serializable {

    private static final long serialVersionUID = -3333851563884913933L;

    /**
     * Long surrogate key, distinct from the String subOrderId. A row can carry either, both or
     * neither.
     */
    private Long id;
    private String subOrderId;
    /**
     * A String here, while several other classes in this package hold orderId as a Long. Matching
     * across them needs a conversion.
     */
    private String orderId;
    private String merchantId;
    private String goodsName;
    /**
     * Long wrapper with no unit fixed in this class. A null amount throws NullPointerException if
     * unboxed to long in arithmetic.
     */
    private Long payAmount;
    private String payNotifyTransId;
    /**
     * Held as a String, not a boolean. Any text is accepted, and comparisons must use equals.
     */
    private String divideFlag;
    /**
     * A String status, unlike the Integer status used in PRelOrderParamPO. Values cannot be
     * assigned between the two without conversion.
     */
    private String status;
    private Date createTime;
    private Date updateTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Long getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(Long payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayNotifyTransId() {
        return payNotifyTransId;
    }

    public void setPayNotifyTransId(String payNotifyTransId) {
        this.payNotifyTransId = payNotifyTransId;
    }

    public String getDivideFlag() {
        return divideFlag;
    }

    public void setDivideFlag(String divideFlag) {
        this.divideFlag = divideFlag;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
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
        // Stores the caller's Date reference directly. Later changes to that Date show through
        // getUpdateTime.
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        return "PSubOrderPO{" +
                "id=" + id +
                ", subOrderId='" + subOrderId + "'" +
                ", orderId='" + orderId + "'" +
                ", merchantId='" + merchantId + "'" +
                ", goodsName='" + goodsName + "'" +
                ", payAmount=" + payAmount +
                ", payNotifyTransId='" + payNotifyTransId + "'" +
                ", divideFlag='" + divideFlag + "'" +
                ", status='" + status + "'" +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                '}';
    }
}
