/*
 * Spring Cloud OpenFeign client whose single execute call posts a raw String body to the
 * fsc-service service.
 */
package com.zenronix.payment.bill.ability;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.bill.ability.BillHandlerTaskAbilityService")
public interface BillHandlerTaskAbilityService {

    /**
     * Returns void, so a caller learns of a failed remote call only through an exception.
     */
    @PostMapping("execute")
    void execute(@RequestBody String element);

}
