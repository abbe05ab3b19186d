/*
 * Declares updateContractInfo, which takes a PayInfoContractUpdateBusiReqBo and returns a
 * PayInfoContractUpdateBusiRspBo; no checked exceptions are declared.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.PayInfoContractUpdateBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayInfoContractUpdateBusiRspBo;

/**
 * <p>Title: PayInfoContractUpdateService</p>
 */
public interface PayInfoContractUpdateService {

	PayInfoContractUpdateBusiRspBo updateContractInfo(PayInfoContractUpdateBusiReqBo reqBo);
	
}
