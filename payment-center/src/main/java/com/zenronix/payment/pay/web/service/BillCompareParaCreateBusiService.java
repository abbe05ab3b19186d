/*
 * Feign client that creates reconciliation parameters on fsc-service through one POST endpoint.
 * The path is built from the group, the version and the interface name.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.web.bo.req.BillCompareParaCreateReqBO;
import com.zenronix.payment.pay.web.bo.rsp.BillCompareParaCreateRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * <p>功能描述：创建对账参数业务接口</p>
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.BillCompareParaCreateBusiService")
public interface BillCompareParaCreateBusiService {
        // Posts the create request to the create endpoint under the interface path and maps the
        // reply into BillCompareParaCreateRspBO.
        @PostMapping("create")
        BillCompareParaCreateRspBO create(@RequestBody BillCompareParaCreateReqBO req);
}
