/*
 * Serializable bean for a successful payment. It carries the orderId, the payOrderId, the notify
 * id, the trade time and message as text, and the received amount. It validates nothing: every
 * field is a nullable wrapper or String that stays null until its setter runs.
 */
package com.zenronix.payment.bill.busi.bo;

import java.io.Serializable;

public class BillPayTransUpdateSuccessReqBO implements Serializable {
    private static final long serialVersionUID = -6280478789152646189L;
    // 订单id
    private Long orderId;
    // 支付平台订单号
    private String payOrderId;
    // 支付方回调标识
    private String payNotifyTransId;
    // 第三方支付成功时间
    private String tradeTime;
    // 第三方支付成功信息
    private String payMsg;
    // 实收金额
    private Long realFee;

    @Override
    public String toString() {
        return "BillPayTransUpdateSuccessReqBO{" +
                "orderId=" + orderId +
                ", payOrderId='" + payOrderId + '\'' +
                ", payNotifyTransId='" + payNotifyTransId + '\'' +
                ", tradeTime='" + tradeTime + '\'' +
                ", payMsg='" + payMsg + '\'' +
                ", realFee=" + realFee +
                '}';
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public String getPayNotifyTransId() {
        return payNotifyTransId;
    }

    public void setPayNotifyTransId(String payNotifyTransId) {
        this.payNotifyTransId = payNotifyTransId;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    /**
     * Stored as a String, not a Date, so no parsing or format check happens here; whatever text
     * the caller sets is kept and printed as is.
     */
    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getPayMsg() {
        return payMsg;
    }

    public void setPayMsg(String payMsg) {
        this.payMsg = payMsg;
    }

    /**
     * Returns a Long wrapper, so an unset fee comes back as null rather than 0, and unboxing it
     * into a long throws NullPointerException.
     */
    public Long getRealFee() {
        return realFee;
    }

    public void setRealFee(Long realFee) {
        this.realFee = realFee;
    }
}
