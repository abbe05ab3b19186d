/*
 * Carries the outcome of a web refund back to the caller: a result code and message, a transaction
 * id, a trade time and a pay method. They sit on top of the fields inherited from PayProBaseRspBo.
 * Values go in through the setters and come out through the getters unchanged, with no parsing or
 * checks.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

public class PayProWebRefundAbilityRspBo  extends PayProBaseRspBo {
    /**
     * Pins the serialized form of this class; changing it makes bytes written by the earlier class
     * fail to deserialize.
     */
    private static final long serialVersionUID = -2830260986323709441L;

    private String resultCode;
    private String resultMsg;
    private String transactionsId;
    private String tradeTime;
    private String payMethod;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public String getTransactionsId() {
        return transactionsId;
    }

    public void setTransactionsId(String transactionsId) {
        this.transactionsId = transactionsId;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    @Override
    public String toString() {
        // Appends the parent's own toString after the closing brace, so inherited fields also show
        // up in log lines.
        return "PayProWebRefundAbilityRspBo{" +
                "resultCode='" + resultCode + '\'' +
                ", resultMsg='" + resultMsg + '\'' +
                ", transactionsId='" + transactionsId + '\'' +
                ", tradeTime='" + tradeTime + '\'' +
                ", payMethod='" + payMethod + '\'' +
                "} " + super.toString();
    }
}
