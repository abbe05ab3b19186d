/*
 * Extends PayProBaseRspBo with a payOrderId string; Lombok generates accessors and equality that
 * also compare the superclass fields.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayProReceiveMsgForPublicBusiRspBO extends PayProBaseRspBo {
    private static final long serialVersionUID = 6895407933119911233L;
    private String payOrderId;
}
