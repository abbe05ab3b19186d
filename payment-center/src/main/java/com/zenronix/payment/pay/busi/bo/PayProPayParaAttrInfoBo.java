/*
 * Holds one attribute as a code and value string pair, with equality and hashing based on both
 * strings so instances can be used as map keys or set members.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

public class PayProPayParaAttrInfoBo implements Serializable {
private static final long serialVersionUID = -876342100845304985L;
    /**
     * 属性代码
     */
    private String attrCode;

    /**
     * 属性值
     */
    private String attrValue;

    public String getAttrCode() {
        return attrCode;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public void setAttrCode(String attrCode) {
        this.attrCode = attrCode;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PayProPayParaAttrInfoBo)) return false;
        PayProPayParaAttrInfoBo other = (PayProPayParaAttrInfoBo) o;
        // Calling canEqual on the other object keeps equality symmetric if a subclass restricts
        // canEqual.
        if (!other.canEqual(this)) return false;
        Object this$attrCode = this.getAttrCode(), other$attrCode = other.getAttrCode();
        // Null-safe comparison: two nulls count as equal, a null against a non-null does not; the
        // value is checked only after the code matches.
        if (this$attrCode == null ? other$attrCode != null : !this$attrCode.equals(other$attrCode)) return false;
        Object this$attrValue = this.getAttrValue(), other$attrValue = other.getAttrValue();
        if (this$attrValue == null ? other$attrValue != null : !this$attrValue.equals(other$attrValue)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof PayProPayParaAttrInfoBo;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // With both fields null the result is 1*59+43=102, then 102*59+43=6061; changing either
        // field after insertion into a hash set changes this value.
        int result = 1;
        Object $attrCode = this.getAttrCode();
        result = result * PRIME + ($attrCode == null ? 43 : $attrCode.hashCode());
        Object $attrValue = this.getAttrValue();
        result = result * PRIME + ($attrValue == null ? 43 : $attrValue.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Both fields are printed as stored, with null shown as the text null.
        return "PayProPayParaAttrInfoBo(attrCode=" + this.getAttrCode() + ", attrValue=" + this.getAttrValue() + ")";
    }

}
