/*
 * Defines a single-method service contract that turns one payment request object into a response
 * object.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.UnionHcxPayBusiReqBO;
import com.zenronix.payment.pay.busi.bo.UnionHcxPayBusiRspBO;

/**
 * @Description 2.0  银联 法人次消支付
 */
public interface UnionHCXPayBusiService {

    UnionHcxPayBusiRspBO dealUnionHCXPay(UnionHcxPayBusiReqBO reqBO);
}
