/*
 * Holds one code type: its typeCode, a display name, a state and a remark, all Strings.
 * PCodeListPO carries a field of the same name and type; this class only stores values and does no
 * lookup.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;

/**
 * 数据字典编码类型 (P_CODE_TYPE)
 */
public class PCodeTypePO implements Serializable {

    private static final long serialVersionUID = -3869773771173776216L;

    private String typeCode;
    private String typeName;
    private String state;
    private String remark;

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        // Quotes all four fields, so a null prints as 'null' inside quotes.
        return "PCodeTypePO{" +
                "typeCode='" + typeCode + "'" +
                ", typeName='" + typeName + "'" +
                ", state='" + state + "'" +
                ", remark='" + remark + "'" +
                '}';
    }
}
