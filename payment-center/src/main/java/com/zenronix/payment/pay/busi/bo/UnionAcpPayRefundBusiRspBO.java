/*
 * Refund response that holds a refund status, a message, a trade time and a refund id as strings
 * beside BaseRspInfoBO's fields, and the no-argument constructor leaves all four null.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

public class UnionAcpPayRefundBusiRspBO extends BaseRspInfoBO {
    private static final long serialVersionUID = 1516578275161114223L;
    private String refundStatus;
    private String msg;
    /**
     * Kept as text, so no time format is parsed or checked.
     */
    private String tradeTime;
    private String refundId;

    public UnionAcpPayRefundBusiRspBO() {
    }

    /**
     * Prints only the four refund fields, so the inherited BaseRspInfoBO fields do not appear in
     * this output.
     */
    public String toString() {
        return "UnionAcpPayRefundBusiRspBO{refundStatus='" + this.refundStatus + '\'' + ", msg='" + this.msg + '\'' + ", tradeTime='" + this.tradeTime + '\'' + ", refundId='" + this.refundId + '\'' + '}';
    }

    public String getRefundStatus() {
        return this.refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTradeTime() {
        return this.tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getRefundId() {
        return this.refundId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }
}
