/*
 * Response with no fields of its own; Lombok's callSuper equality compares only the inherited
 * PayProBaseRspBo fields.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayProUpdateOrderTransBusiRspBo extends PayProBaseRspBo {
    private static final long serialVersionUID = 8664247799531675702L;
}
