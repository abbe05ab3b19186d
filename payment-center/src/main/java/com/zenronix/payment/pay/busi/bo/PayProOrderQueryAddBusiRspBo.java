/*
 * Adds nothing to PayProBaseRspBo, so Lombok equals and hashCode rest on the inherited fields
 * alone.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayProOrderQueryAddBusiRspBo extends PayProBaseRspBo {
    private static final long serialVersionUID = 5216273983133195107L;
}
