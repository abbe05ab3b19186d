/*
 * Declares a single operation turning an AddPaymentInsBusiReqBo into an AddPaymentInsBusiRspBo,
 * with no remote-call annotations.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.AddPaymentInsBusiReqBo;
import com.zenronix.payment.pay.busi.bo.AddPaymentInsBusiRspBo;

public interface AddPaymentInsBusiService {

    AddPaymentInsBusiRspBo addPaymentIns(AddPaymentInsBusiReqBo addPaymentInsBusiReqBo);

}
