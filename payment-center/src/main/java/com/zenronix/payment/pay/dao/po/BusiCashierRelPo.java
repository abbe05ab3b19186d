/*
 * Holds one link between a business system and a cashier template, keyed by its own id, with the
 * request way as a String and the creating operator and time. Unlike the other link rows in this
 * package, it has no update or remark columns.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

/**
 * 业务系统-收银台关联 (P_REL_BUSI_CASHIER)
 */
public class BusiCashierRelPo implements Serializable {

    private static final long serialVersionUID = 4179465425858255218L;

    private Long id;
    /**
     * busiId and cashierTemplate are both boxed Long ids; nothing here checks that they refer to
     * existing rows.
     */
    private Long busiId;
    private String reqWay;
    private Long cashierTemplate;
    private String createOperId;
    private Date createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getBusiId() {
        return busiId;
    }

    public void setBusiId(Long busiId) {
        this.busiId = busiId;
    }

    public String getReqWay() {
        return reqWay;
    }

    public void setReqWay(String reqWay) {
        this.reqWay = reqWay;
    }

    public Long getCashierTemplate() {
        return cashierTemplate;
    }

    public void setCashierTemplate(Long cashierTemplate) {
        this.cashierTemplate = cashierTemplate;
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

    @Override
    public String toString() {
        // Lists all six fields in declaration order, quoting only reqWay and createOperId; ids and
        // the Date print bare.
        return "BusiCashierRelPo{" +
                "id=" + id +
                ", busiId=" + busiId +
                ", reqWay='" + reqWay + "'" +
                ", cashierTemplate=" + cashierTemplate +
                ", createOperId='" + createOperId + "'" +
                ", createTime=" + createTime +
                '}';
    }
}
