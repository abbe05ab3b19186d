/*
 * Holds one link between a cashier template and a pay method, both as Long ids, together with the
 * row id, the creator and updater with their times, and a remark. Values are stored exactly as set
 * with no checks, and toString renders all eight fields in declaration order.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

/**
 * 收银台-支付方式关联 (P_REL_CASHIER_PAY_METHOD)
 */
public class CashierPayMethodRelPo implements Serializable {

    private static final long serialVersionUID = 1154194182369420725L;

    private Long id;
    /**
     * cashierTemplate and payMethod are numeric ids here. The channel-to-pay-method link also
     * keeps payMethod as a Long but holds channelId as a String, so types must match when the two
     * are joined.
     */
    private Long cashierTemplate;
    private Long payMethod;
    private String createOperId;
    private Date createTime;
    private String updateOperId;
    private Date updateTime;
    private String remark;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCashierTemplate() {
        return cashierTemplate;
    }

    public void setCashierTemplate(Long cashierTemplate) {
        this.cashierTemplate = cashierTemplate;
    }

    public Long getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(Long payMethod) {
        this.payMethod = payMethod;
    }

    public String getCreateOperId() {
        return createOperId;
    }

    public void setCreateOperId(String createOperId) {
        this.createOperId = createOperId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getUpdateOperId() {
        return updateOperId;
    }

    public void setUpdateOperId(String updateOperId) {
        this.updateOperId = updateOperId;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        // Only createOperId, updateOperId and remark are quoted; ids and Dates print bare, and a
        // null value prints as null.
        return "CashierPayMethodRelPo{" +
                "id=" + id +
                ", cashierTemplate=" + cashierTemplate +
                ", payMethod=" + payMethod +
                ", createOperId='" + createOperId + "'" +
                ", createTime=" + createTime +
                ", updateOperId='" + updateOperId + "'" +
                ", updateTime=" + updateTime +
                ", remark='" + remark + "'" +
                '}';
    }
}
