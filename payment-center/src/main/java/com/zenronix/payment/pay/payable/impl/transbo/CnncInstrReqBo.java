/*
 * Carries one instruction request for JAXB XML binding: each getter's @XmlElement names the
 * element for its property, and the paired setter lets JAXB set that property when reading. It has
 * no root-element annotation, so it is written as the InstrReq child of CnncIssItreasuryBo.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

/**
 * 网银请求
 */
public class CnncInstrReqBo implements Serializable {
    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -6511532040566297116L;
    private String operationType;             //操作类型
    private String systemID;                  //发起系统ID
    private String batchCode;                 //批次码
    private String packageCode;               //包码
    /**
     * Count and amount stay plain text, and nothing here checks them against instrContent.
     */
    private String packageItems;              //包笔数
    private String packageAmount;             //包金额
    private List<CnncInstrContentBo> instrContent;     //指令内容

    @XmlElement(name = "OperationType")
    public String getOperationType() {
        return operationType;
    }
    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }
    @XmlElement(name = "SystemID")
    public String getSystemID() {
        return systemID;
    }
    public void setSystemID(String systemID) {
        this.systemID = systemID;
    }
    @XmlElement(name = "BatchCode")
    public String getBatchCode() {
        return batchCode;
    }
    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }
    @XmlElement(name = "PackageCode")
    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }
    @XmlElement(name = "PackageItems")
    public String getPackageItems() {
        return packageItems;
    }
    public void setPackageItems(String packageItems) {
        this.packageItems = packageItems;
    }
    @XmlElement(name = "PackageAmount")
    public String getPackageAmount() {
        return packageAmount;
    }
    public void setPackageAmount(String packageAmount) {
        this.packageAmount = packageAmount;
    }
    /**
     * No wrapper element is declared, so each list entry becomes its own repeated InstrContent
     * element, and a null list writes nothing.
     */
    @XmlElement(name = "InstrContent")
    public List<CnncInstrContentBo> getInstrContent() {
        return instrContent;
    }
    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list change
     * this request.
     */
    public void setInstrContent(List<CnncInstrContentBo> instrContent) {
        this.instrContent = instrContent;
    }
}
