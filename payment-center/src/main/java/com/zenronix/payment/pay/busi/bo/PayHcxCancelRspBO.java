/*
 * Cancel response that declares no fields of its own, so all of its content is inherited from
 * PayProBaseRspBo.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

import lombok.Data;

@Data
public class PayHcxCancelRspBO extends PayProBaseRspBo {
    private static final long serialVersionUID = -2641811312642761421L;
}
