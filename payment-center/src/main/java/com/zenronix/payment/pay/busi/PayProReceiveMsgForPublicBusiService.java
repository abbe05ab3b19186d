package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.PayProReceiveMsgForPublicBusiReqBO;
import com.zenronix.payment.pay.busi.bo.PayProReceiveMsgForPublicBusiRspBO;

/**
 * 对公交易指令状态通知(xfssc版)
 */
public interface PayProReceiveMsgForPublicBusiService {
    /**
     * 对公交易指令状态通知处理 (xfssc为调用方，申请退款，会收到中行交易状态通知)
     */
    PayProReceiveMsgForPublicBusiRspBO dealMsg(PayProReceiveMsgForPublicBusiReqBO reqBO);
}
