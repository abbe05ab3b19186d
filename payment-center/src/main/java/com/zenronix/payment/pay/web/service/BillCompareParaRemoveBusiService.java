/*
 * Declares a Feign client that asks fsc-service to remove bill comparison parameters, posting the
 * request object as the body and decoding the reply as a base response.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.web.bo.req.BillCompareParaRemoveReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.BillCompareParaRemoveBusiService")
public interface BillCompareParaRemoveBusiService {

    /**
     * The delete client further below takes this same request type but wraps its reply in
     * PayCenterRspBo.
     */
    @PostMapping("remove")
    BaseRspInfoBO remove(@RequestBody BillCompareParaRemoveReqBO billCompareParaRemoveBusiReqBO);
}
