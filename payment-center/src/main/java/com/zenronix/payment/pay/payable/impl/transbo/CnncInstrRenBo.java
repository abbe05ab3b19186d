/*
 * Holds a batch of instructions: an operation type, a batch code and a list of CnncRenContentBo
 * entries, bound to capitalized XML tags through annotations on the getters. Each repeated
 * RenContent element becomes one list entry, and toString renders the whole batch as one line of
 * text.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

/**
 * @Package com.zenronix.payment.pay.payable.impl.transbo
 * @Description: 指令批次
 */

public class CnncInstrRenBo implements Serializable {


    /**
     * An explicit version id so serialized batches stay compatible across rebuilds.
     */
    private static final long serialVersionUID = 7745162261883027736L;
    /**
     * 操作类型
     */
    private String operationType;
    /**
     * 批次号
     */
    private String batchCode;
    /**
     * 内容
     */
    private List<CnncRenContentBo> renContent;

    @XmlElement(name = "OperationType")
    public String getOperationType() {
        return operationType;
    }
    @XmlElement(name = "BatchCode")
    public String getBatchCode() {
        return batchCode;
    }
    /**
     * With no wrapper annotation, the entries appear as sibling RenContent elements directly
     * inside the batch, one for each list item, in list order.
     */
    @XmlElement(name = "RenContent")
    public List<CnncRenContentBo> getRenContent() {
        return renContent;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    /**
     * Keeps the caller's list by reference, so later additions to it appear in any marshalled
     * batch.
     */
    public void setRenContent(List<CnncRenContentBo> renContent) {
        this.renContent = renContent;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation, so null fields print as null, and the list part
        // comes from the list's own toString, so how much entry detail appears depends on
        // CnncRenContentBo's toString.
        return "CnncInstrRenBo{" +
                "operationType='" + operationType + '\'' +
                ", batchCode='" + batchCode + '\'' +
                ", RenContent=" + renContent +
                '}';
    }
}
