/*
 * Combines criteria and results for success figures: merchantId, orderStatus, orderType and a
 * startTime/endTime window, alongside successCount and totalFee. All are nullable wrappers with
 * plain accessors, so one instance can carry both the filter and the figures. Nothing checks that
 * startTime precedes endTime.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

/**
 * 支付中心成功数据统计
 */
public class SuccessDataWithPayCenterPo implements Serializable {

    private static final long serialVersionUID = 4003168946129235837L;

    private Long merchantId;
    private String orderStatus;
    private String orderType;
    private Date startTime;
    private Date endTime;
    /**
     * successCount and totalFee are nullable Longs. An instance that was never filled reports
     * null, not 0, so unboxing them without a check throws NullPointerException.
     */
    private Long successCount;
    private Long totalFee;

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Long getSuccessCount() {
        return successCount;
    }

    public void setSuccessCount(Long successCount) {
        this.successCount = successCount;
    }

    public Long getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(Long totalFee) {
        this.totalFee = totalFee;
    }

    @Override
    public String toString() {
        // Dates print through Date.toString in the JVM default time zone.
        return "SuccessDataWithPayCenterPo{" +
                "merchantId=" + merchantId +
                ", orderStatus='" + orderStatus + "'" +
                ", orderType='" + orderType + "'" +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", successCount=" + successCount +
                ", totalFee=" + totalFee +
                '}';
    }
}
