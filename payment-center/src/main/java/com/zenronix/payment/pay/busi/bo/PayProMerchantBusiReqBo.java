/*
 * Request holder for a single Long merchantId, which may be null since it is boxed.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayProMerchantBusiReqBo implements Serializable {
    private static final long serialVersionUID = 4438483955013719951L;
    private Long merchantId;
}
