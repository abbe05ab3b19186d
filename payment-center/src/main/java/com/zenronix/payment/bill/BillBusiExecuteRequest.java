/*
 * Serializable request holding a bill date, a busiId and a busiCode, with plain accessors and a
 * toString that prints all three fields, quoting only busiCode.
 */
package com.zenronix.payment.bill;

import java.io.Serializable;

public class BillBusiExecuteRequest implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable across recompiles; change it
     * only if the serialized form must break.
     */
    private static final long serialVersionUID = -121178618721432784L;
    private Long billDate;
    private Long busiId;
    private String busiCode;

    @Override
    public String toString() {
        return "BillBusiExecuteRequest{" +
                "billDate=" + billDate +
                ", busiId=" + busiId +
                ", busiCode='" + busiCode + '\'' +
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
}
