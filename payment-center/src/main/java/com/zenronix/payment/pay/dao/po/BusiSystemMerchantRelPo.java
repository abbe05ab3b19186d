/*
 * Holds one link between a business system (busiId) and a merchant (merchantId) for a given
 * request way, with its own id, full audit columns (creator, updater and their times) and a
 * remark. It stores values as set and does no lookups or checks, and toString renders all nine
 * fields.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

/**
 * 业务系统-商户关联 (P_REL_BUSI_SYSTEM_MERCHANT)
 */
public class BusiSystemMerchantRelPo implements Serializable {

    private static final long serialVersionUID = -3473607147756304317L;

    private Long id;
    /**
     * Both ids are boxed Longs, and either may be null on a partly built row; nothing here stops
     * the same busiId, reqWay and merchantId from appearing in more than one object.
     */
    private Long busiId;
    /**
     * reqWay is a String whose allowed values are not defined in this class.
     */
    private String reqWay;
    private Long merchantId;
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

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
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
        // Quotes reqWay, createOperId, updateOperId and remark, and leaves ids and Dates bare.
        return "BusiSystemMerchantRelPo{" +
                "id=" + id +
                ", busiId=" + busiId +
                ", reqWay='" + reqWay + "'" +
                ", merchantId=" + merchantId +
                ", createOperId='" + createOperId + "'" +
                ", createTime=" + createTime +
                ", updateOperId='" + updateOperId + "'" +
                ", updateTime=" + updateTime +
                ", remark='" + remark + "'" +
                '}';
    }
}
