package com.zenronix.payment.pay.ali.common;

/**
 * valueOf on any letter outside these eight throws IllegalArgumentException.
 */
public enum HbStatus {
	S, //订单支付成功
	I, //订单支付中
	F, //订单支付失败
	P, //订单无效，比如二维码、条码、JS-SDK支付的超时控制、或交易被取消。
	X, //关闭交易
	Y, //掉单处理状态
    Z, //程序繁忙状态
    C; //程序被关闭状态
}
