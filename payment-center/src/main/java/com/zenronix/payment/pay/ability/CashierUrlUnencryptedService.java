/*
 * Feign binding for the cashier payment without an encrypted string, the same in shape as the
 * encrypted client: same fsc-service target, same group and version prefix, with this interface
 * name completing the path.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.CashierUrlUnencryptedReqBo;
import com.zenronix.payment.pay.ability.bo.CashierUrlUnencryptedRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 *@description 非加密收银台api（无有加密串）
 */

@TempServiceInfo(
        version = "2.0.0",
        group = "PAYMENT_GROUP_DEV",
        invokeTypes={ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.CashierUrlUnencryptedService")
public interface CashierUrlUnencryptedService {

    // Takes and returns the Unencrypted BO types, so objects built for the encrypted client cannot
    // be passed here.
    @PostMapping("cashierPay")
    CashierUrlUnencryptedRspBo cashierPay(@RequestBody CashierUrlUnencryptedReqBo bo);
}
