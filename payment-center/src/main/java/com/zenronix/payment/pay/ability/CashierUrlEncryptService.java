/*
 * Feign client for the cashier payment that carries an encrypted string; Spring Cloud resolves
 * fsc-service by name and prefixes every call with PAYMENT_GROUP_DEV/2.0.0 and this interface's
 * full name.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.CashierUrlEncrypReqBo;
import com.zenronix.payment.pay.ability.bo.CashierUrlEncrypRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 *@description 加密收银台api（有加密串）
 */

@TempServiceInfo(
        version = "2.0.0",
        group = "PAYMENT_GROUP_DEV",
        invokeTypes={ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.CashierUrlEncryptService")
public interface CashierUrlEncryptService {

    // Shares the cashierPay segment with CashierUrlUnencryptedService, but the different interface
    // name in the path keeps the two endpoints apart.
    @PostMapping("cashierPay")
    CashierUrlEncrypRspBo cashierPay(@RequestBody CashierUrlEncrypReqBo bo);
}
