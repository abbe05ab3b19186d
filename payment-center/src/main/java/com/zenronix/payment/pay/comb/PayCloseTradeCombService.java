/*
 * Contract for closing a trade: it takes a combined close request and returns a combined close
 * response.
 */
package com.zenronix.payment.pay.comb;

import com.zenronix.payment.pay.comb.bo.PayCloseTradeCombReqBO;
import com.zenronix.payment.pay.comb.bo.PayCloseTradeCombRspBO;

public interface PayCloseTradeCombService {
    public PayCloseTradeCombRspBO closeTrade(PayCloseTradeCombReqBO reqBO);

}
