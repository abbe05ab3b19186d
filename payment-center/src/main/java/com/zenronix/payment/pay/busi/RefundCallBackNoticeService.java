/*
 * Declares one operation that takes a refund notice request and returns its response object.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.RefundCallBackNoticeReqBo;
import com.zenronix.payment.pay.busi.bo.RefundCallBackNoticeRspBo;

/**
 * 退款结果回调：把退款结果作为 MQ 消息发出，由回调消费者通知业务系统。
 */
public interface RefundCallBackNoticeService {

    RefundCallBackNoticeRspBo dealRefundPushedToMq(RefundCallBackNoticeReqBo reqBo);
}
