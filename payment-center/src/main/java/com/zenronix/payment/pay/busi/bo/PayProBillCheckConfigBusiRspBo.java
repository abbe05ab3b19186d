/*
 * Response type adding no fields; its Lombok equals and hashCode still compare the fields
 * inherited from PayProBaseRspBo.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayProBillCheckConfigBusiRspBo extends PayProBaseRspBo {
    private static final long serialVersionUID = 5505461196048556521L;
}
