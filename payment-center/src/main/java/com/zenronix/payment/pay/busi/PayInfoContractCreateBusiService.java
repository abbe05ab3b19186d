/*
 * Declares crateContract, a single call that takes a PayInfoContractCreateBusiReqBo and returns a
 * PayInfoContractCreateBusiRspBo to the caller.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.PayInfoContractCreateBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayInfoContractCreateBusiRspBo;

/**
 * <p>Title: PayInfoContractCreateBusiService</p>
 */
public interface PayInfoContractCreateBusiService {

	PayInfoContractCreateBusiRspBo crateContract(PayInfoContractCreateBusiReqBo reqBo);
	
}
