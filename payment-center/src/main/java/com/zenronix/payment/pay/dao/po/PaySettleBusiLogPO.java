/*
 * Records one settlement run for a busiId and billDate: the file names involved, a result code and
 * description, and a creation time. It is a mutable bean whose setters store values unchanged, and
 * toString lists all seven fields.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

/**
 * 结算对账执行日志 (P_PAY_SETTLE_BUSI_LOG)
 */
public class PaySettleBusiLogPO implements Serializable {

    private static final long serialVersionUID = 511056069661498060L;

    private Long id;
    private Long busiId;
    /**
     * A Long, not a Date. Its day encoding is set by callers, and this class does not check it.
     */
    private Long billDate;
    /**
     * Several names share one String. This class defines no separator and does no splitting or
     * joining.
     */
    private String fileNames;
    /**
     * Code and description are separate Strings. Nothing here keeps them consistent with each
     * other.
     */
    private String resultCode;
    private String resultDesc;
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

    public Long getBillDate() {
        return billDate;
    }

    public void setBillDate(Long billDate) {
        this.billDate = billDate;
    }

    public String getFileNames() {
        return fileNames;
    }

    public void setFileNames(String fileNames) {
        this.fileNames = fileNames;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return "PaySettleBusiLogPO{" +
                "id=" + id +
                ", busiId=" + busiId +
                ", billDate=" + billDate +
                ", fileNames='" + fileNames + "'" +
                ", resultCode='" + resultCode + "'" +
                ", resultDesc='" + resultDesc + "'" +
                ", createTime=" + createTime +
                '}';
    }
}
