package com.zenronix.payment.pay.ali.common;

/**
 * Callers must handle UNKNOWN on its own, since it is neither success nor failure.
 */
public enum TradeStatus {
    SUCCESS, //成功
    FAILED, //失败
    UNKNOWN, //不确定
    PAYING; //进行中
}
