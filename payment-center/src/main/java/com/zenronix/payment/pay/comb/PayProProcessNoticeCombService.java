/*
 * Feign client whose processNotice call posts a PayProProcessNoticeCombReqBo to fsc-service and
 * returns a PayProProcessNoticeCombRspBo.
 */
package com.zenronix.payment.pay.comb;

import com.zenronix.payment.pay.comb.bo.PayProProcessNoticeCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayProProcessNoticeCombRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@TempServiceInfo(
        group = "PAYMENT_GROUP_DEV", version = "2.0.0",
        invokeTypes = ServiceInvokeType.SpringCloud
)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.PayProProcessNoticeCombService")

public interface PayProProcessNoticeCombService {

    /**
     * PayProProcessRefundNotifyCombService maps the same processNotice segment, but each client
     * path ends with its own interface name, so the two URLs differ.
     */
    @PostMapping("processNotice")
    PayProProcessNoticeCombRspBo processNotice(@RequestBody PayProProcessNoticeCombReqBo payProNoticeCombReqBo);
}
