/*
 * Names the sequences used for generated ids. Each constant's sequenceName equals its own constant
 * name, so getSequenceName() returns the same text as name().
 */
package com.zenronix.payment.pay.constant;

/**
 * sequence序列名称
 */
public enum PaySequenceKeys {

    /**
     * 回调接口记录
     */
    SEQUENCE_CALL_BACK_ID("SEQUENCE_CALL_BACK_ID"),

    /**
     * 支付订单编号
     */
    SEQUENCE_PAY_ORDER_ID("SEQUENCE_PAY_ORDER_ID"),

    /**
     * 支付交易流水
     */
    SEQUENCE_TRANS_ID("SEQUENCE_TRANS_ID"),

    /**
     * 合同
     */
    SEQUENCE_CONTRACT_ID("SEQUENCE_CONTRACT_ID")


    ;
    private String sequenceName;

    public String getSequenceName() {
        return sequenceName;
    }

    PaySequenceKeys(String sequenceName) {
        this.sequenceName = sequenceName;
    }
}
