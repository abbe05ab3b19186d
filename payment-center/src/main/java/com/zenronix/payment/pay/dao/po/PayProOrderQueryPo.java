/*
 * Maps a busiId and an outOrderId to an internal Long orderId, with a row id and a creation time,
 * as a mutable bean. All fields are nullable, and setters store values unchanged. toString prints
 * all five.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

/**
 * 订单查询索引 (P_ORDER_QUERY)
 */
public class PayProOrderQueryPo implements Serializable {

    private static final long serialVersionUID = -139455656082912737L;

    private Long id;
    /**
     * busiId and outOrderId are separate fields. Nothing in this class combines or checks them, so
     * uniqueness of the pair is not enforced here.
     */
    private Long busiId;
    private String outOrderId;
    /**
     * A Long, unlike the String outOrderId. The internal and outside ids therefore cannot be
     * compared directly.
     */
    private Long orderId;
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

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return "PayProOrderQueryPo{" +
                "id=" + id +
                ", busiId=" + busiId +
                ", outOrderId='" + outOrderId + "'" +
                ", orderId=" + orderId +
                ", createTime=" + createTime +
                '}';
    }
}
