/*
 * Handles a payment notification in one of two ways: from the raw XML string, returning a boolean,
 * or from a request object, returning a response object.
 */
package com.zenronix.payment.pay.busi.api;

import com.zenronix.payment.pay.bo.busi.req.WXPayNotifyBusiReqBO;
import com.zenronix.payment.pay.bo.busi.rsp.WXPayNotifyBusiRspBO;

/**
 * 微信接口服务平台
 *
 */
public interface WXPayNotifyBusiService {
	/**
	 * 处理微信的支付通知
	 * 
	 * @param xmlMsg 微信通知的XML报文
	 */
	boolean dealWxPayNotify(String xmlMsg) throws Exception;

	WXPayNotifyBusiRspBO dealPayNotifyFromAbility(WXPayNotifyBusiReqBO wxPayNotifyBusiReqBO) throws Exception;
}
