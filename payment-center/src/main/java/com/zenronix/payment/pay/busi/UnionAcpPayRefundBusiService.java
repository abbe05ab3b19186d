package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.UnionAcpPayRefundBusiReqBO;
import com.zenronix.payment.pay.busi.bo.UnionAcpPayRefundBusiRspBO;

/**
 * 统一支付:山东银联支付退款
 */
public interface UnionAcpPayRefundBusiService {
    /**
     * 统一支付:山东银联支付退款
     */
    UnionAcpPayRefundBusiRspBO refund(UnionAcpPayRefundBusiReqBO reqBO);
}
