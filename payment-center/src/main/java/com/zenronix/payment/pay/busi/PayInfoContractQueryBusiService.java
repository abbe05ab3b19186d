/*
 * Declares queryContractInfo, a single call that takes a PayInfoContractQueryBusiReqBo and returns
 * a PayInfoContractQueryBusiRspBo to the caller.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.PayInfoContractQueryBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayInfoContractQueryBusiRspBo;

/**
 * <p>Title: PayInfoContractQueryBusiService</p>
 */
public interface PayInfoContractQueryBusiService {

	PayInfoContractQueryBusiRspBo queryContractInfo(PayInfoContractQueryBusiReqBo reqBo);
	
}
