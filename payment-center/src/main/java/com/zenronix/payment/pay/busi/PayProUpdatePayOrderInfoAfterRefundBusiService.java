package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.PayProUpdatePayOrderInfoAfterRefundBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProUpdatePayOrderInfoAfterRefundBusiRspBo;

/**
 *
 *程序/系统名称:	支付系统
 */
public interface PayProUpdatePayOrderInfoAfterRefundBusiService {

    /**
     * 退款审批后更新订单信息
     */
    PayProUpdatePayOrderInfoAfterRefundBusiRspBo updatePayOrderInfo(PayProUpdatePayOrderInfoAfterRefundBusiReqBo reqBo);
}
