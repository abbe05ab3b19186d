/*
 * Refund result that extends BaseRspInfoBO with refundStatus, msg, tradeTime and payMethod, all
 * strings.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

public class CashRefundBusiRspBo extends BaseRspInfoBO {
    private static final long serialVersionUID = 7358858249734817158L;
    private String refundStatus;
    private String msg;
    /**
     * Held as text, so no date parsing or format check happens in this class.
     */
    private String tradeTime;
    /**
     * payMethod is a String here, while ChinaBankRealPayBusiReqBo holds it as a Long, so values
     * need converting between the two.
     */
    private String payMethod;

    public String getRefundStatus() {
        return refundStatus;
    }

    public String getMsg() {
        return msg;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    @Override
    public String toString() {
        // Ends with BaseRspInfoBO's own toString output.
        return "CashRefundBusiRspBo [refundStatus=" + refundStatus + ", msg=" + msg + ", tradeTime=" + tradeTime + ", payMethod=" + payMethod + ", toString()=" + super.toString() + "]";
    }

}
