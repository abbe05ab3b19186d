package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.WXRefundBusiReqBo;
import com.zenronix.payment.pay.busi.bo.WXRefundBusiRspBo;

/**
 * <p>
 * 订单退款处理接口
 * </p>
 */
public
interface WXRefundBusiService {
    /**
     *  功能：微信订单退款处理
     */
    WXRefundBusiRspBo dealWxRefund(WXRefundBusiReqBo reqBO) throws Exception;
}
