/*
 * Feign client for paged transaction record queries on fsc-service. The reply is nested: a base
 * response wrapper holds a page object, which holds the transaction data items. Feign decodes the
 * body into that full generic type.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProQueryOrderTransPageAbilityDataBo;
import com.zenronix.payment.pay.ability.bo.PayProQueryOrderTransPageAbilityReqBo;
import com.zenronix.payment.pay.common.base.bo.PayFrontBaseRspBo;
import com.zenronix.payment.pay.common.base.bo.PayFrontPageRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @Description: 交易记录查询服务
 */

@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProQueryOrderTransPageAbilityService")
public interface PayProQueryOrderTransPageAbilityService {

    /**
     * The generic parameters tell the decoder how to bind the JSON, so they must mirror the
     * server's response shape. A mismatch breaks decoding of the page items.
     */
    @PostMapping("queryTrans")
    PayFrontBaseRspBo<PayFrontPageRspBo<PayProQueryOrderTransPageAbilityDataBo>> queryTrans(@RequestBody PayProQueryOrderTransPageAbilityReqBo payProQueryOrderTransPageAbilityReqBo);
}
