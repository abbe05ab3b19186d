/*
 * Declares one refund operation that maps a request object to a response object, with no checked
 * exception.
 */
package com.zenronix.payment.pay.busi.api;

import com.zenronix.payment.pay.bo.busi.req.UnionAcpPayRefundBusiReqBO;
import com.zenronix.payment.pay.bo.busi.rsp.UnionAcpPayRefundBusiRspBO;

/**
 * 银联支付退款
 *
 */
public interface UnionAcpPayRefundBusiService {
    
    UnionAcpPayRefundBusiRspBO refund(UnionAcpPayRefundBusiReqBO reqBO);
}
