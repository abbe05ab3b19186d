/*
 * Unified payment at the combined layer: one operation maps a request object to a response object
 * and is declared to throw any Exception.
 */
package com.zenronix.payment.pay.comb.api;

import com.zenronix.payment.pay.bo.comb.req.UniPayCombReqBO;
import com.zenronix.payment.pay.bo.comb.rsp.UniPayCombRspBO;

/**
 * 统一支付
 *
 */
public interface UniPayCombService {
    
    UniPayCombRspBO dealUniPay(UniPayCombReqBO uniPayCombReqBO) throws Exception;
}
