/*
 * Holds one store row: its storeId, a merchantId, its name, the creator and updater with their
 * times, and a remark. It is a mutable bean with no checks, and toString renders all eight fields
 * in declaration order.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

/**
 * 门店信息 (P_INFO_STORE)
 */
public class InfoStorePo implements Serializable {

    private static final long serialVersionUID = 4023381301862078443L;

    /**
     * Boxed Long ids that are null until set; storeId names this row and merchantId a merchant,
     * and nothing here checks that the merchant exists.
     */
    private Long storeId;
    private Long merchantId;
    private String storeName;
    private String createOperId;
    /**
     * Dates are mutable and returned by reference, so a caller that changes the returned Date
     * changes this object too.
     */
    private Date createTime;
    private String updateOperId;
    private Date updateTime;
    private String remark;

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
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
        // Quotes storeName, createOperId, updateOperId and remark; ids and Dates print bare.
        return "InfoStorePo{" +
                "storeId=" + storeId +
                ", merchantId=" + merchantId +
                ", storeName='" + storeName + "'" +
                ", createOperId='" + createOperId + "'" +
                ", createTime=" + createTime +
                ", updateOperId='" + updateOperId + "'" +
                ", updateTime=" + updateTime +
                ", remark='" + remark + "'" +
                '}';
    }
}
