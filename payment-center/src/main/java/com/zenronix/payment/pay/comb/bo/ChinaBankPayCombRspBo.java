/*
 * Pay response that adds no fields to PayProBaseRspBo and inherits all of its content.
 */
package com.zenronix.payment.pay.comb.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

import lombok.Data;

@Data
public class ChinaBankPayCombRspBo extends PayProBaseRspBo {

    private static final long serialVersionUID = -4519132006889935361L;
}
