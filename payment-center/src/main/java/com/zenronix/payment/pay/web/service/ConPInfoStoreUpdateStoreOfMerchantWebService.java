/*
 * Feign client that sends a merchant store update to fsc-service. The InfoStoreUpdateWebReqBo is
 * posted, and an InfoStoreUpdateWebRspBo comes back wrapped in PayCenterRspBo.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.web.bo.req.InfoStoreUpdateWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.InfoStoreUpdateWebRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * A call resolves to fsc-service, then this path, then /updateStoreOfMerchant.
 */
@FeignClient(value = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConPInfoStoreUpdateStoreOfMerchantWebService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
public interface ConPInfoStoreUpdateStoreOfMerchantWebService {

    /**
     * Feign encodes reqBo into the POST body.
     */
    @PostMapping(value = "updateStoreOfMerchant")
    public PayCenterRspBo<InfoStoreUpdateWebRspBo> updateStoreOfMerchant(@RequestBody InfoStoreUpdateWebReqBo reqBo);
}
