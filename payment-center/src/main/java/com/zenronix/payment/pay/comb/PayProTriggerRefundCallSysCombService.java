/*
 * Declares an unannotated noticeBusiSys call that maps a PayProTriggerRefundCallSysCombReqBo to a
 * PayProTriggerRefundCallSysCombRspBo.
 */
package com.zenronix.payment.pay.comb;

import com.zenronix.payment.pay.comb.bo.PayProTriggerRefundCallSysCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayProTriggerRefundCallSysCombRspBo;

public interface PayProTriggerRefundCallSysCombService {
	
	PayProTriggerRefundCallSysCombRspBo noticeBusiSys(PayProTriggerRefundCallSysCombReqBo payProTriggerRefundCallSysCombReqBo);
}
