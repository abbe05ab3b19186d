/*
 * Reversal request that carries the pay order id, the amount, the original transaction time and an
 * extra map of string parameters.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;
import java.util.Map;

public class UnionPayReverseBusiReqBO implements Serializable {

    private static final long serialVersionUID = 8443616318259803135L;
    // 支付订单号
    private String payOrderId;
    // 订单金额
    private String txnAmt;
    // 原交易时间
    private String origTxnTime;
    /**
     * The map is stored and returned as the same reference, so changes made through the setter's
     * argument or through the getter's result show up here, and it stays null until set.
     */
    private Map<String, String> paramMap;

    public String getPayOrderId() {
        return payOrderId;
    }

    public String getTxnAmt() {
        return txnAmt;
    }

    public String getOrigTxnTime() {
        return origTxnTime;
    }

    public Map<String, String> getParamMap() {
        return paramMap;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    /**
     * The amount is a string, so no numeric parsing or range check happens here.
     */
    public void setTxnAmt(String txnAmt) {
        this.txnAmt = txnAmt;
    }

    public void setOrigTxnTime(String origTxnTime) {
        this.origTxnTime = origTxnTime;
    }

    public void setParamMap(Map<String, String> paramMap) {
        this.paramMap = paramMap;
    }

    @Override
    public String toString() {
        // The whole paramMap is printed through Map.toString, followed by Object's class name and
        // hash code.
        return "UnionPayReverseBusiReqBO [payOrderId=" + payOrderId + ", txnAmt=" + txnAmt + ", origTxnTime="
                + origTxnTime + ", paramMap=" + paramMap + ", toString()=" + super.toString() + "]";
    }

}
