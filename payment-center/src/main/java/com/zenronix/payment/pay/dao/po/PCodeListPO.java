/*
 * Holds one entry of a code list: its codeId, the typeCode that groups it, a value and display
 * name, an optional upperCodeId, a state, a sort number and a remark. Nothing here checks that
 * typeCode matches an existing type or that upperCodeId names another entry; the class only stores
 * and prints values.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;

/**
 * 数据字典编码值 (P_CODE_LIST)
 */
public class PCodeListPO implements Serializable {

    private static final long serialVersionUID = -1114318847000276557L;

    private Long codeId;
    private String typeCode;
    private String codeValue;
    private String codeName;
    /**
     * Boxed Long, so an entry without one stays null.
     */
    private Long upperCodeId;
    private String state;
    /**
     * Boxed Integer, so an unset sortNo is null rather than 0, and any code that sorts on it must
     * handle null.
     */
    private Integer sortNo;
    private String remark;

    public Long getCodeId() {
        return codeId;
    }

    public void setCodeId(Long codeId) {
        this.codeId = codeId;
    }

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

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public Long getUpperCodeId() {
        return upperCodeId;
    }

    public void setUpperCodeId(Long upperCodeId) {
        this.upperCodeId = upperCodeId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Integer getSortNo() {
        return sortNo;
    }

    public void setSortNo(Integer sortNo) {
        this.sortNo = sortNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        // Quotes the String fields and leaves codeId, upperCodeId and sortNo bare.
        return "PCodeListPO{" +
                "codeId=" + codeId +
                ", typeCode='" + typeCode + "'" +
                ", codeValue='" + codeValue + "'" +
                ", codeName='" + codeName + "'" +
                ", upperCodeId=" + upperCodeId +
                ", state='" + state + "'" +
                ", sortNo=" + sortNo +
                ", remark='" + remark + "'" +
                '}';
    }
}
