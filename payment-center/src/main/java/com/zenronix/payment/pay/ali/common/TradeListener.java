package com.zenronix.payment.pay.ali.common;

/**
 * One callback per outcome, each given the merchant order number and the elapsed time. Failures
 * are split into connect, send and receive exceptions, apart from a plain failed payment.
 */
public interface TradeListener {
	/**
     * 支付成功回调
     * @param outTradeNo
     * @param costTime
     */
	void onPayTradeSuccess(String outTradeNo, long costTime);  
    
    /**
     * 支付中状态回调
     * @param outTradeNo
     * @param costTime
     */
    void onPayInProgress(String outTradeNo, long costTime);

    /**
     * 支付失败回调
     * @param outTradeNo
     * @param costTime
     */
    void onPayFailed(String outTradeNo, long costTime);

    /**
     * 连接异常回调
     * @param outTradeNo
     * @param costTime
     */
    void onConnectException(String outTradeNo, long costTime);
    
    /**
     * 发送异常回调
     * @param outTradeNo
     * @param costTime
     */
    void onSendException(String outTradeNo, long costTime);
    
    /**
     * 接收异常回调
     * @param outTradeNo
     * @param costTime
     */
    void onReceiveException(String outTradeNo, long costTime);
}
