/*
 * Declares dealQuery, which takes an ExternalQueryBusiReqBo and returns an ExternalQueryBusiRspBo
 * to its caller.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.ExternalQueryBusiReqBo;
import com.zenronix.payment.pay.busi.bo.ExternalQueryBusiRspBo;

public interface ExternalQueryBusiSerive {
	
	ExternalQueryBusiRspBo dealQuery(ExternalQueryBusiReqBo reqBo);

}
