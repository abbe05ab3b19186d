/*
 * Holds Alipay response code strings for success, paying, failure and error; the private
 * constructor blocks instantiation.
 */
package com.zenronix.payment.pay.ali.common;

/**
 * 
 * <p>Description: 常量定义 <／p>
 */
public class Constants {
    /**支付宝返回码*/
    public static final String SUCCESS = "10000";
    public static final String PAYING = "10003";
    public static final String FAILED = "40004";
    public static final String ERROR = "20000";
    
    private Constants() {
    }
}
