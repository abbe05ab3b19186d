/*
 * Response to a pay request that returns a payment order id, a pay status and an HTML string on
 * top of BaseRspInfoBO's fields.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

public class UnionAcpPayBusiRspBO extends BaseRspInfoBO {
    private static final long serialVersionUID = -6674583955661555084L;
    private String payOrderId;
    private String payStatus;
    /**
     * Held as one unparsed string, and nothing here builds or checks the markup.
     */
    private String acpHtml;

    public UnionAcpPayBusiRspBO() {
    }

    /**
     * Overrides Object.toString without the annotation and prints the whole acpHtml text, but none
     * of the inherited fields.
     */
    public String toString() {
        return "UnionAcpPayBusiRspBO{payOrderId='" + this.payOrderId + '\'' + ", payStatus='" + this.payStatus + '\'' + ", acpHtml='" + this.acpHtml + '\'' + '}';
    }

    public String getPayOrderId() {
        return this.payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public String getPayStatus() {
        return this.payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getAcpHtml() {
        return this.acpHtml;
    }

    public void setAcpHtml(String acpHtml) {
        this.acpHtml = acpHtml;
    }
}
