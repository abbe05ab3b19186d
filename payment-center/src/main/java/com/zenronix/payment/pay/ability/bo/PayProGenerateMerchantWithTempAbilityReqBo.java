/*
 * Carries the request for pairing a formal merchant, given by id and name, with a temporary
 * merchant id; Lombok @Data generates its accessors, equals, hashCode and toString.
 */
package com.zenronix.payment.pay.ability.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class PayProGenerateMerchantWithTempAbilityReqBo implements Serializable {
    private static final long serialVersionUID = -2295696211120290158L;

    /**
     * 无订单二维码生成服务新增账户时,关联的正式商户id
     */
    private Long merchantId;

    /**
     * 无订单二维码生成服务新增账户时,关联的正式商户名称
     */
    private String merchantName;

    /**
     * 无订单二维码生成服务新增账户时,生成的临时商户id
     */
    private Long tempMerchantId;
}
