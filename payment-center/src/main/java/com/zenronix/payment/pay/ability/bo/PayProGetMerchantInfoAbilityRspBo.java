/*
 * Holds the merchant-info reply: the inherited base response fields plus a list of merchant id and
 * name pairs, each held in a nested Lombok value class.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * callSuper = true makes equals and hashCode include the parent's fields as well as the list
 * declared here.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class PayProGetMerchantInfoAbilityRspBo extends PayProBaseRspBo {

    private static final long serialVersionUID = -737227882072744646L;

    /**
     * 商户信息
     */
    private List<MerchantInfo> merchantInfos;

    @EqualsAndHashCode
    @Data
    public static class MerchantInfo {
        /**
         * 商户id
         */
        private Long merchantId;
        /**
         * 商户名称
         */
        private String merchantName;
    }
}
