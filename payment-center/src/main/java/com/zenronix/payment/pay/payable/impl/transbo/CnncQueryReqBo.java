/*
 * Holds a status-query request as JAXB-bound properties whose getters name the XML elements, with
 * a list of CnncQueryContentBo written as repeated QueryContent elements.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

/**
 * 状态查询
 */
public class CnncQueryReqBo implements Serializable{
    private static final long serialVersionUID = -2551185859754486640L;

    private String operationType;   //操作类型
    private String systemId;        //发起系统ID
    private String packageCode;     //包码
    /**
     * Stored and returned by reference, with no copy.
     */
    private List<CnncQueryContentBo> queryContent;
    @XmlElement(name = "OperationType")
    public String getOperationType() {
        return operationType;
    }
    /**
     * The Java property is systemId but the element is still SystemID, the same element name
     * CnncInstrReqBo uses, so renaming the Java side leaves the XML unchanged.
     */
    @XmlElement(name = "SystemID")
    public String getSystemId() {
        return systemId;
    }
    @XmlElement(name = "PackageCode")
    public String getPackageCode() {
        return packageCode;
    }
    @XmlElement(name = "QueryContent")
    public List<CnncQueryContentBo> getQueryContent() {
        return queryContent;
    }
    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }
    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }
    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }
    public void setQueryContent(List<CnncQueryContentBo> queryContent) {
        this.queryContent = queryContent;
    }
}
