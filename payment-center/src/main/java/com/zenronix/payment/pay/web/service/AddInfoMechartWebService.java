/*
 * Feign client for fsc-service that adds merchants through two POST endpoints, one for main
 * merchants and one for sub-merchants.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.web.bo.req.AddMechartBaseInfoWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.AddInfoMechartWebRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.AddInfoMechartWebService")
public interface AddInfoMechartWebService {
    // Posts the merchant base info to addMainMerchant and returns the typed reply.
    @PostMapping("addMainMerchant")
    AddInfoMechartWebRspBo addMainMerchant(@RequestBody AddMechartBaseInfoWebReqBo addMechartBaseInfoWebReqBo);

    // Takes the same request and response types as addMainMerchant; only the endpoint differs, so
    // the method chosen decides the merchant kind.
    @PostMapping("addSubMerchant")
    AddInfoMechartWebRspBo addSubMerchant(@RequestBody AddMechartBaseInfoWebReqBo addMechartBaseInfoWebReqBo);

}
