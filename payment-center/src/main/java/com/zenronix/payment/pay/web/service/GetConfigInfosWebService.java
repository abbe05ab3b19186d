/*
 * Feign client that fetches configuration-info types from fsc-service in one call and returns a
 * GetConfigInfosWebServiceRspBO.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.web.bo.rsp.GetConfigInfosWebServiceRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * 分页查询配置信息--获取配置信息类型（代替数据字典查询）
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.GetConfigInfosWebService")
public interface GetConfigInfosWebService {
    /**
     * Takes no parameter, so Feign sends the POST without a request body and any selection of
     * entries is made remotely.
     */
    @PostMapping(value = "getConfigInfos")
    GetConfigInfosWebServiceRspBO getConfigInfos();
}
