/*
 * Declares getIPConfigInfos, which takes no arguments and returns a GetIPConfigInfosBusiRspBO.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.GetIPConfigInfosBusiRspBO;

/**
 * <p>Title: GetIPConfigInfosBusiService</p>
 */
public interface GetIPConfigInfosBusiService {

	GetIPConfigInfosBusiRspBO getIPConfigInfos();
	
}
