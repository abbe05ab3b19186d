/*
 * Feign client that loads the business-system list from fsc-service as an InfoSystemWebRspBO.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.web.bo.rsp.InfoSystemWebRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * @功能说明: 分页查询业务系统--查询所有未删除的业务系统（代替数据字典查询）
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.GetInfoSystemWebService")
public interface GetInfoSystemWebService {
    /**
     * Takes no argument, so the POST has an empty body and the remote side alone decides which
     * systems come back.
     */
    @PostMapping(value = "getInfoSystemList")
    InfoSystemWebRspBO getInfoSystemList();
}
