/*
 * Declares an unannotated dealRealPay call that turns a PayProRealPayCombServiceReqBo into a
 * PayProRealPayCombServiceRspBo.
 */
package com.zenronix.payment.pay.comb;

import com.zenronix.payment.pay.comb.bo.PayProRealPayCombServiceReqBo;
import com.zenronix.payment.pay.comb.bo.PayProRealPayCombServiceRspBo;

public interface PayProRealPayCombService {

	PayProRealPayCombServiceRspBo dealRealPay(PayProRealPayCombServiceReqBo payProRealPayCombServiceReqBo);
}
