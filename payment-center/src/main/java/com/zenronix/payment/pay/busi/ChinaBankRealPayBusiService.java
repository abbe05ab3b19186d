/*
 * Declares realPay, which takes a ChinaBankRealPayBusiReqBo and returns a
 * ChinaBankRealPayBusiRspBo without declaring any checked exceptions.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.ChinaBankRealPayBusiReqBo;
import com.zenronix.payment.pay.busi.bo.ChinaBankRealPayBusiRspBo;

public interface ChinaBankRealPayBusiService {

    ChinaBankRealPayBusiRspBo realPay(ChinaBankRealPayBusiReqBo proTransOutInfoReqBo);

}
