/*
 * Declares a single update operation that takes a request object and returns a response object;
 * callers face no checked exception.
 */
package com.zenronix.payment.pay.busi.api;

import com.zenronix.payment.pay.bo.busi.UpdateInfoMechartReqBo;
import com.zenronix.payment.pay.bo.busi.UpdateInfoMechartRspBo;

/**
 * 特殊的商户对公模块的修改
 * 
 */
public interface UpdateInfoMechartService {
	UpdateInfoMechartRspBo updateMechant(UpdateInfoMechartReqBo req);
}
