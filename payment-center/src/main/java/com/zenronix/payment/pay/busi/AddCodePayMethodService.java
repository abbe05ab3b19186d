/*
 * Declares one plain operation mapping an AddCodePayMethodReqBo to an AddCodePayMethodRspBo, with
 * no remote-call annotations.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.AddCodePayMethodReqBo;
import com.zenronix.payment.pay.busi.bo.AddCodePayMethodRspBo;

public interface AddCodePayMethodService {
    AddCodePayMethodRspBo addCodePayMethod(AddCodePayMethodReqBo addCodePayMethodReqBo);
}
