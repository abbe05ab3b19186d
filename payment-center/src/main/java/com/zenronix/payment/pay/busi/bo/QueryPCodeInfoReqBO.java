/*
 * Serializable request bean carrying a type code and a code value, both stored as strings without
 * checks.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

public class QueryPCodeInfoReqBO implements Serializable {

    private static final long serialVersionUID = 5012152640688165873L;

    /** 类型编码 */
    private String typeCode;
    /** 编码值 */
    private String codeValue;

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getCodeValue() {
        return codeValue;
    }

    public void setCodeValue(String codeValue) {
        this.codeValue = codeValue;
    }

    @Override
    public String toString() {
        // Quotes typeCode but prints codeValue bare, and adds no superclass output.
        return "QueryPCodeInfoReqBO{" +
                "typeCode='" + typeCode + '\'' +
                ", codeValue=" + codeValue +
                '}';
    }
}
