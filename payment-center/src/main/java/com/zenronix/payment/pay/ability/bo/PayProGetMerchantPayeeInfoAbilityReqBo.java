/*
 * Request for a merchant's payee details, keyed by business code, merchant id and payment
 * institution code, all kept as strings with Lombok-generated accessors.
 */
package com.zenronix.payment.pay.ability.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class PayProGetMerchantPayeeInfoAbilityReqBo implements Serializable {
    private static final long serialVersionUID = 7874548340766489110L;
    /**
     * 业务标识编码
     */
    private String busiCode;

    /**
     * 商户标识
     */
    private String merchantId;
    /**
     * 支付机构编码
     */
    private String paymentInsId;
}
