/*
 * WAP pay response that carries a pay order id and an HTML string beside BaseRspInfoBO's fields.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

public class UnionWapPayBusiRspBO extends BaseRspInfoBO {

    private static final long serialVersionUID = 8984265089921226887L;
    private String payOrderId;
    /**
     * Held as a single string, and this class does not build or check its content.
     */
    private String acpHtml;

    public String getPayOrderId() {
        return payOrderId;
    }

    public String getAcpHtml() {
        return acpHtml;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public void setAcpHtml(String acpHtml) {
        this.acpHtml = acpHtml;
    }

    @Override
    public String toString() {
        // The whole acpHtml string is printed, followed by the inherited BaseRspInfoBO text.
        return "UnionWapPayBusiRspBO [payOrderId=" + payOrderId + ", acpHtml=" + acpHtml + ", toString()="
                + super.toString() + "]";
    }

}
