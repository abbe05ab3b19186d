/*
 * Single-method contract that turns a CallBackNoticeReqBo into a CallBackNoticeRspBo through
 * dealPayPutMq.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.CallBackNoticeReqBo;
import com.zenronix.payment.pay.busi.bo.CallBackNoticeRspBo;

public interface CallBackNoticeService {
    CallBackNoticeRspBo dealPayPutMq(CallBackNoticeReqBo reqBo);
}
