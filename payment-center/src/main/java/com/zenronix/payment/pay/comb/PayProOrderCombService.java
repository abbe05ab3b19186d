/*
 * Declares one plain, unannotated call that turns a PayProOrderCombServiceReqBo into a
 * PayProOrderCombServiceRspBo.
 */
package com.zenronix.payment.pay.comb;

import com.zenronix.payment.pay.comb.bo.PayProOrderCombServiceReqBo;
import com.zenronix.payment.pay.comb.bo.PayProOrderCombServiceRspBo;

public interface PayProOrderCombService {

	PayProOrderCombServiceRspBo dealOrder(PayProOrderCombServiceReqBo payProOrderCombServiceReqBo);
}
