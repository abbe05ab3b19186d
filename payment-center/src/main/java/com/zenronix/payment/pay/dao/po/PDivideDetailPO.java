/*
 * Holds one divide detail row: several order identifiers (orderId, payOrderId, mchOrderId), the
 * merchant's id and number, the order total and divided amounts, a status String, and create and
 * update times. It stores values as set and does no arithmetic; nothing here ties divideAmount to
 * orderTotalAmount or checks the status. toString renders all eleven fields.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

/**
 * 分账明细 (P_DIVIDE_DETAIL)
 */
public class PDivideDetailPO implements Serializable {

    private static final long serialVersionUID = 4537819350849487156L;

    /**
     * Unlike the Long ids elsewhere in this package, this id is a boxed Integer, so it is limited
     * to Integer.MAX_VALUE (2147483647).
     */
    private Integer id;
    private String orderId;
    private String payOrderId;
    private String mchOrderId;
    /**
     * merchantId is a String here, while other classes in this package hold merchantId as a Long,
     * so values must be converted when matching the two.
     */
    private String merchantId;
    private String merchantNo;
    /**
     * Both amounts are boxed Integers with no unit stated in this class. Arithmetic on them must
     * handle null and can overflow past 2147483647; for example, 2000000000 + 200000000 wraps to a
     * negative int.
     */
    private Integer orderTotalAmount;
    private Integer divideAmount;
    private String status;
    private Date createTime;
    private Date updateTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public String getMchOrderId() {
        return mchOrderId;
    }

    public void setMchOrderId(String mchOrderId) {
        this.mchOrderId = mchOrderId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public Integer getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public void setOrderTotalAmount(Integer orderTotalAmount) {
        this.orderTotalAmount = orderTotalAmount;
    }

    public Integer getDivideAmount() {
        return divideAmount;
    }

    public void setDivideAmount(Integer divideAmount) {
        this.divideAmount = divideAmount;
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
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, and the two Dates use Date.toString in the JVM
        // default time zone.
        return "PDivideDetailPO{" +
                "id=" + id +
                ", orderId=" + orderId +
                ", payOrderId='" + payOrderId + "'" +
                ", mchOrderId='" + mchOrderId + "'" +
                ", merchantId=" + merchantId +
                ", merchantNo='" + merchantNo + "'" +
                ", orderTotalAmount=" + orderTotalAmount +
                ", divideAmount=" + divideAmount +
                ", status='" + status + "'" +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                '}';
    }
}
