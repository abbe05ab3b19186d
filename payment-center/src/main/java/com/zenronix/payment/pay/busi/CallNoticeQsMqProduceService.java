/*
 * Uses the same CallBackNoticeReqBo and CallBackNoticeRspBo pair as CallBackNoticeService, but
 * exposes it through sendMsg instead.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.CallBackNoticeReqBo;
import com.zenronix.payment.pay.busi.bo.CallBackNoticeRspBo;

public interface CallNoticeQsMqProduceService {
	
	/**
	 * 发送回调通知消息
	 */
	public CallBackNoticeRspBo sendMsg(CallBackNoticeReqBo reqBo);
}
