/*
 * Declares an unannotated revertOrder call that maps a PayProOrderRevertCombServiceReqBo to its
 * response, with no Feign binding here.
 */
package com.zenronix.payment.pay.comb;

import com.zenronix.payment.pay.comb.bo.PayProOrderRevertCombServiceReqBo;
import com.zenronix.payment.pay.comb.bo.PayProOrderRevertCombServiceRspBo;

public interface PayProOrderRevertCombService {
	
	PayProOrderRevertCombServiceRspBo  revertOrder(PayProOrderRevertCombServiceReqBo payProOrderRevertCombServiceReqBo);
}
