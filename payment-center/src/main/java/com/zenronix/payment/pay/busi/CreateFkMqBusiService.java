/*
 * Declares createFk, which converts a CreateFkMqReqBo into a CreateFkMqRspBo for the caller.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.CreateFkMqReqBo;
import com.zenronix.payment.pay.busi.bo.CreateFkMqRspBo;

public interface CreateFkMqBusiService {

    CreateFkMqRspBo createFk(CreateFkMqReqBo createFkMqReqBo);

}
