/*
 * Pairs a string fileId with a fileName and a creation time in a mutable bean. fileId is the only
 * identifier field. toString prints all three fields.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

/**
 * 文件信息 (P_INFO_FILE_MAPPING)
 */
public class PayInfoFileMappingPO implements Serializable {

    private static final long serialVersionUID = -53925800925954451L;

    /**
     * A String rather than a number, so ids are compared with equals, and an empty string counts
     * as a set value.
     */
    private String fileId;
    private String fileName;
    private Date createTime;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return "PayInfoFileMappingPO{" +
                "fileId='" + fileId + "'" +
                ", fileName='" + fileName + "'" +
                ", createTime=" + createTime +
                '}';
    }
}
