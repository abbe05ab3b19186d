/*
 * Feign client that deletes a merchant store through fsc-service and returns only a BaseRspInfoBO
 * status.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.web.bo.req.InfoStoreDeleteWebReqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @功能说明: 门店管理 删除商户门店接口
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.InfoStoreDeleteWebService")
public interface InfoStoreDeleteWebService {
    /**
     * The InfoStoreDeleteWebReqBo is serialized as the POST body sent to
     * .../InfoStoreDeleteWebService/deleteInfoStore on fsc-service.
     */
    @PostMapping(value = "deleteInfoStore")
    BaseRspInfoBO deleteInfoStore(@RequestBody InfoStoreDeleteWebReqBo reqBo);
}
