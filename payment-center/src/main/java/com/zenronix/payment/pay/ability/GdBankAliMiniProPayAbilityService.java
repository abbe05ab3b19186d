/*
 * Client-side declaration for a mini-program payment operation; OpenFeign generates the
 * implementation, resolving fsc-service by name and routing calls under the group, version and
 * qualified interface name written in the path.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.GdBankAliMiniProPayAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.GdBankAliMiniProPayAbilityRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @Description 光大银行支付宝小程序支付能力服务（互联网）
 */

@TempServiceInfo(
        version = "2.0.0",
        group = "PAYMENT_GROUP_DEV",
        invokeTypes={ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.GdBankAliMiniProPayAbilityService")
public interface GdBankAliMiniProPayAbilityService {

    // POSTs the request BO to dealGdBankAliMiniProgram; the reply is decoded into
    // GdBankAliMiniProPayAbilityRspBo, so its fields must line up with what the server returns.
    @PostMapping("dealGdBankAliMiniProgram")
    GdBankAliMiniProPayAbilityRspBo dealGdBankAliMiniProgram(@RequestBody GdBankAliMiniProPayAbilityReqBo req);
}
