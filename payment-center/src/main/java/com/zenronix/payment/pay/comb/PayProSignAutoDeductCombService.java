/*
 * Declares an unannotated signAgreement call that maps a PayProSignAutoDeductCombReqBo to a
 * PayProSignAutoDeductCombRspBo, with no Feign binding.
 */
package com.zenronix.payment.pay.comb;

import com.zenronix.payment.pay.comb.bo.PayProSignAutoDeductCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayProSignAutoDeductCombRspBo;

public interface PayProSignAutoDeductCombService {

	PayProSignAutoDeductCombRspBo signAgreement(PayProSignAutoDeductCombReqBo payProSignAutoDeductCombReqBo);
}
