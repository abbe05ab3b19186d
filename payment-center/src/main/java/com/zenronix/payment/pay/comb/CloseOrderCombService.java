/*
 * Declares one remote call, exposed through HSF under version 2.0.0 and group PAYMENT_GROUP_DEV,
 * that maps a request object to a response object.
 */
package com.zenronix.payment.pay.comb;

import com.zenronix.payment.pay.comb.bo.CloseOrderCombReqBO;
import com.zenronix.payment.pay.comb.bo.CloseOrderCombRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 关单服务
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface CloseOrderCombService {

	// Declares no checked exceptions, so callers get the outcome only through the returned object.
	CloseOrderCombRspBO dealCloseOrder(CloseOrderCombReqBO req);
}
