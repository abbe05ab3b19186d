/*
 * Declares one pre-order operation at the combined layer that maps a request object to its
 * response object, with no checked exception.
 */
package com.zenronix.payment.pay.comb.api;

import com.zenronix.payment.pay.bo.comb.req.CombCashierPayUrlReqBo;
import com.zenronix.payment.pay.bo.comb.rsp.CombCashierPayUrlRspBo;

/**
 * 预下单-预先生成支付链接
 * 
 */
public interface CashierPayUrlCombService {
    
    public CombCashierPayUrlRspBo pmcCashierPayUrlComb(CombCashierPayUrlReqBo reqBo);
    
}
