package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.PayProUpdateRefundOrderInfoAfterRefundBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProUpdateRefundOrderInfoAfterRefundBusiRspBo;

/**
 *
 *程序/系统名称:	支付系统
 */
public interface PayProUpdateRefundOrderInfoAfterRefundBusiService {

    /**
     * 退款审批后更新退款订单信息
     */
    PayProUpdateRefundOrderInfoAfterRefundBusiRspBo updateRefundInfo(PayProUpdateRefundOrderInfoAfterRefundBusiReqBo reqBo);
}
