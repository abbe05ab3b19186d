/*
 * Records one bill file entry: a file path, a download string, three spare string fields and a
 * creation time. It is a mutable bean whose setters store values unchanged, and toString lists all
 * seven fields.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

/**
 * 对账单文件上传记录 (P_PAYBILL_FILE)
 */
public class PPaybillFilePO implements Serializable {

    private static final long serialVersionUID = 1929492627736736488L;

    private Long id;
    private String filePath;
    /**
     * Kept as a String rather than a boolean. This class places no limit on which values it may
     * hold.
     */
    private String download;
    /**
     * Three generic String slots with no fixed meaning here. Each is copied in and out unchanged,
     * so any meaning rests with the code that fills them.
     */
    private String extendedField1;
    private String extendedField2;
    private String extendedField3;
    private Date createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getExtendedField1() {
        return extendedField1;
    }

    public void setExtendedField1(String extendedField1) {
        this.extendedField1 = extendedField1;
    }

    public String getExtendedField2() {
        return extendedField2;
    }

    public void setExtendedField2(String extendedField2) {
        this.extendedField2 = extendedField2;
    }

    public String getExtendedField3() {
        return extendedField3;
    }

    public void setExtendedField3(String extendedField3) {
        this.extendedField3 = extendedField3;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // String fields print inside single quotes. A null filePath therefore shows as 'null' and
        // looks the same in logs as the literal text null.
        return "PPaybillFilePO{" +
                "id=" + id +
                ", filePath='" + filePath + "'" +
                ", download='" + download + "'" +
                ", extendedField1='" + extendedField1 + "'" +
                ", extendedField2='" + extendedField2 + "'" +
                ", extendedField3='" + extendedField3 + "'" +
                ", createTime=" + createTime +
                '}';
    }
}
