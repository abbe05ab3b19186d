/*
 * Serializable request that carries only a merchant id string.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class DeleteInfoMechartReqBo implements Serializable {
    private static final long serialVersionUID = 7675372715379646051L;
    private String merchantId;
}
