package com.zenronix.payment.pay.constant;

/**
 * 支付应用中心异常编码定义类
 */
public class PayExceptionConstants {

}
