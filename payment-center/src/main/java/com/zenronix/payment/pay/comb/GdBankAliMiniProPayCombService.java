/*
 * OpenFeign client for fsc-service whose single call posts a GdBankAliMiniProPayCombReqBo as the
 * request body and reads the reply as a GdBankAliMiniProPayCombRspBo.
 */
package com.zenronix.payment.pay.comb;

import com.zenronix.payment.pay.comb.bo.GdBankAliMiniProPayCombReqBo;
import com.zenronix.payment.pay.comb.bo.GdBankAliMiniProPayCombRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@TempServiceInfo(
        group = "PAYMENT_GROUP_DEV", version = "2.0.0",
        invokeTypes = ServiceInvokeType.SpringCloud
)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.GdBankAliMiniProPayCombService")

public interface GdBankAliMiniProPayCombService {

    /**
     * The relative mapping dealGdBankAliMiniProgram is appended to the client path, so the full
     * URL is the group, version and interface-name prefix followed by this segment.
     */
    @PostMapping("dealGdBankAliMiniProgram")
    GdBankAliMiniProPayCombRspBo dealGdBankAliMiniProgram(@RequestBody GdBankAliMiniProPayCombReqBo gdBankAliProPayCombReqBo);
}
