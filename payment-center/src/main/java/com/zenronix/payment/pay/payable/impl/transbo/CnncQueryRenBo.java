/*
 * Holds a status-query reply as XML-bound properties: an operation type, a package code and a list
 * of CnncRenContentBo entries, each read from its own repeated RenContent element.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

/**
 * 状态查询应答
 */
public class CnncQueryRenBo implements Serializable{
    private static final long serialVersionUID = 2656529192030052840L;

    private String operationType;  //操作类型
    private String packageCode;    //包码
    private List<CnncRenContentBo> renContent;
    @XmlElement(name = "OperationType")
    public String getOperationType() {
        return operationType;
    }
    @XmlElement(name = "PackageCode")
    public String getPackageCode() {
        return packageCode;
    }
    /**
     * When no RenContent element is present the list stays null rather than empty, so callers need
     * a null check before iterating.
     */
    @XmlElement(name = "RenContent")
    public List<CnncRenContentBo> getRenContent() {
        return renContent;
    }
    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }
    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }
    public void setRenContent(List<CnncRenContentBo> renContent) {
        this.renContent = renContent;
    }
}
