/*
 * Adds a maturity Date to whatever BasePayBusiReqBO holds, as a mutable request bean with
 * value-based equality on that one field.
 */
package com.zenronix.payment.pay.busi.bo;

import java.util.Date;

public class UnionHcxPayBusiReqBO extends BasePayBusiReqBO {
    private Date maturityDate;

    public Date getMaturityDate() {
        return this.maturityDate;
    }

    /**
     * Stores the caller's Date reference as given, so changing that Date afterwards also changes
     * this object's equals and hashCode results.
     */
    public void setMaturityDate(Date maturityDate) {
        this.maturityDate = maturityDate;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof UnionHcxPayBusiReqBO)) {
            return false;
        }
        UnionHcxPayBusiReqBO unionHcxPayBusiReqBO = (UnionHcxPayBusiReqBO) o;
        if (!unionHcxPayBusiReqBO.canEqual(this)) {
            return false;
        }
        Object maturityDate = getMaturityDate();
        Object maturityDate2 = unionHcxPayBusiReqBO.getMaturityDate();
        return maturityDate == null ? maturityDate2 == null : maturityDate.equals(maturityDate2);
    }

    protected boolean canEqual(Object obj) {
        return obj instanceof UnionHcxPayBusiReqBO;
    }

    @Override
    public int hashCode() {
        Object maturityDate = getMaturityDate();
        // A null date hashes to 59+43 = 102.
        return (1 * 59) + (maturityDate == null ? 43 : maturityDate.hashCode());
    }

    @Override
    public String toString() {
        return "UnionHcxPayBusiReqBO(maturityDate=" + getMaturityDate() + ")";
    }
}
