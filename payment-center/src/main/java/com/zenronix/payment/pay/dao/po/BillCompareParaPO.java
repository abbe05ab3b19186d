/*
 * Carries one row of comparison parameters as a mutable bean: a key (attrCode), a display name and
 * a String value, plus audit columns for who created and last updated it and when. Callers fill it
 * through the setters, and toString renders every field in declaration order for logging.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

/**
 * 对账参数 (P_BILL_COMPARE_PARA)
 */
public class BillCompareParaPO implements Serializable {

    /**
     * Fixed so that serialized instances stay readable after the class is recompiled; changing it
     * makes older serialized copies fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 2909614720329005715L;

    /**
     * Boxed Long, so an unset id stays null rather than 0.
     */
    private Long attrId;
    private String attrCode;
    private String attrName;
    /**
     * Stored as a plain String with no parsing or checking here, so any conversion to a number or
     * flag must happen outside this class.
     */
    private String attrValue;
    private String createOperId;
    private Date createTime;
    private String updateOperId;
    private Date updateTime;
    private String remark;

    public Long getAttrId() {
        return attrId;
    }

    public void setAttrId(Long attrId) {
        this.attrId = attrId;
    }

    public String getAttrCode() {
        return attrCode;
    }

    public void setAttrCode(String attrCode) {
        this.attrCode = attrCode;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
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
        // Quotes String fields with single quotes and leaves the id and dates bare; a null String
        // prints as 'null' inside the quotes, and Dates use Date.toString in the JVM default time
        // zone.
        return "BillCompareParaPO{" +
                "attrId=" + attrId +
                ", attrCode='" + attrCode + "'" +
                ", attrName='" + attrName + "'" +
                ", attrValue='" + attrValue + "'" +
                ", createOperId='" + createOperId + "'" +
                ", createTime=" + createTime +
                ", updateOperId='" + updateOperId + "'" +
                ", updateTime=" + updateTime +
                ", remark='" + remark + "'" +
                '}';
    }
}
