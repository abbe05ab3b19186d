/*
 * Declares, without Feign or service annotations, one call that maps a refund-status query request
 * to its response.
 */
package com.zenronix.payment.pay.comb;

import com.zenronix.payment.pay.comb.bo.PayAbleQryRefundStatusCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayAbleQryRefundStatusCombRspBo;

public interface PayAbleQryRefundStatusCombService {

	PayAbleQryRefundStatusCombRspBo queryRefundStatus(PayAbleQryRefundStatusCombReqBo payAbleQryPayStatusCombReqBo);
}
