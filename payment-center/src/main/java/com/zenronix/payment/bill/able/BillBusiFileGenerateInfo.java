/*
 * Holds the inputs for generating one business bill file; BillBusiFileGenerateAble.generateFile
 * takes it as its only argument. It is a plain bean: the setters store the values as given, and
 * nothing checks them or their consistency, such as isEmpty against the contents of transInfoList.
 */
package com.zenronix.payment.bill.able;

import java.io.Serializable;
import java.util.List;

/**
 * 生成业务账单文件所需的入参。
 */
public class BillBusiFileGenerateInfo implements Serializable {
    /**
     * Fixed so that serialized forms stay compatible while this class keeps the same fields.
     */
    private static final long serialVersionUID = -1544181014992523744L;

    private java.lang.Long billDate; // 账单日期
    private java.lang.Long busiId; // 业务ID。
    private java.lang.String busiCode;  // 业务编码。
    private String fileName; // 文件名称
    /**
     * A Boolean, so it can be null as well as true or false.
     */
    private Boolean isEmpty; // 是否生成空文件。
    private java.lang.Long countFileNo; // 日累计文件笔数。
    private java.lang.Long itemFileNo; // 小类日累计文件笔数。
    private List<BillBusiTransInfo> transInfoList; // 业务账单信息。

    @Override
    public String toString() {
        // Appends transInfoList through its own toString, which prints every field of every
        // BillBusiTransInfo, so the output grows with the list.
        return "BillBusiFileGenerateInfo{" +
               "billDate=" + billDate +
               ", busiId=" + busiId +
               ", busiCode='" + busiCode + '\'' +
               ", fileName='" + fileName + '\'' +
               ", isEmpty=" + isEmpty +
               ", countFileNo=" + countFileNo +
               ", itemFileNo=" + itemFileNo +
               ", transInfoList=" + transInfoList +
               '}';
    }

    public Long getBillDate() {
        return billDate;
    }

    public void setBillDate(Long billDate) {
        this.billDate = billDate;
    }

    public Long getBusiId() {
        return busiId;
    }

    public void setBusiId(Long busiId) {
        this.busiId = busiId;
    }

    public String getBusiCode() {
        return busiCode;
    }

    public void setBusiCode(String busiCode) {
        this.busiCode = busiCode;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Boolean getIsEmpty() {
        return isEmpty;
    }

    public void setIsEmpty(Boolean empty) {
        isEmpty = empty;
    }

    public Long getCountFileNo() {
        return countFileNo;
    }

    public void setCountFileNo(Long countFileNo) {
        this.countFileNo = countFileNo;
    }

    public Long getItemFileNo() {
        return itemFileNo;
    }

    public void setItemFileNo(Long itemFileNo) {
        this.itemFileNo = itemFileNo;
    }

    public List<BillBusiTransInfo> getTransInfoList() {
        return transInfoList;
    }

    public void setTransInfoList(List<BillBusiTransInfo> transInfoList) {
        this.transInfoList = transInfoList;
    }

}
