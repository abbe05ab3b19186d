/*
 * Serializable transfer object carrying a bill date, paymentInsId and paymentMchId like
 * BillExecuteRequest. It holds the step as a free-form String node rather than a BillExecuteStep.
 */
package com.zenronix.payment.bill.ability.bo;

import java.io.Serializable;

public class BillExecuteRequestAbilityBO implements Serializable {

    private static final long serialVersionUID = 8113029329072025079L;

    private Long billDate;
    private Long paymentInsId;
    private String paymentMchId;
    /**
     * node is a plain String, so this class enforces no set of allowed values.
     */
    private String node;



    /**
     * The printed label is BillExecuteRequest, the same prefix the other request type prints, so
     * log text alone does not tell the two apart; node and paymentMchId are quoted.
     */
    @Override
    public String toString() {
        return "BillExecuteRequest{" +
                "billDate=" + billDate +
                ", paymentInsId=" + paymentInsId +
                ", paymentMchId='" + paymentMchId + '\'' +
                ", node='" + node + '\'' +
                '}';
    }

    public Long getBillDate() {
        return billDate;
    }

    public void setBillDate(Long billDate) {
        this.billDate = billDate;
    }

    public Long getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(Long paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public String getPaymentMchId() {
        return paymentMchId;
    }

    public void setPaymentMchId(String paymentMchId) {
        this.paymentMchId = paymentMchId;
    }

    public String getNode() {
        return node;
    }

    public void setNode(String node) {
        this.node = node;
    }

}
