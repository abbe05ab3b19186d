/*
 * Contract with a single dealUnionAcpPay operation that maps an Acp pay request to its response
 * object.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.UnionAcpPayBusiReqBO;
import com.zenronix.payment.pay.busi.bo.UnionAcpPayBusiRspBO;

public interface UnionAcpPayBusiService {


    /**
     * 发送交易请求山东银联前置sms-service
     */
    UnionAcpPayBusiRspBO dealUnionAcpPay(UnionAcpPayBusiReqBO reqBO);
}
