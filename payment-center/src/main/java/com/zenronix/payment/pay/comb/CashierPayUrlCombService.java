/*
 * Spring Cloud OpenFeign client: calling pmcCashierPayUrlComb sends the request object as the body
 * of an HTTP POST to fsc-service and decodes the reply into a CombCashierPayUrlRspBo.
 */
package com.zenronix.payment.pay.comb;

import com.zenronix.payment.pay.comb.bo.CombCashierPayUrlReqBo;
import com.zenronix.payment.pay.comb.bo.CombCashierPayUrlRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The group and version repeat the first two segments of the Feign path below, which ends with
 * this interface's full name.
 */
@TempServiceInfo(
        group = "PAYMENT_GROUP_DEV", version = "2.0.0",
        invokeTypes = ServiceInvokeType.SpringCloud
)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.CashierPayUrlCombService")

public interface CashierPayUrlCombService {

    @PostMapping("pmcCashierPayUrlComb")
    CombCashierPayUrlRspBo pmcCashierPayUrlComb(@RequestBody CombCashierPayUrlReqBo combCashierPayUrlReqBo);
}
