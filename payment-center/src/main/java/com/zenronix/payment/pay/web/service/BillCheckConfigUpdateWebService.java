/*
 * Feign client that changes an existing reconciliation configuration on fsc-service through one
 * POST endpoint, addressed by group, version and interface name.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.web.bo.req.BillCheckConfigUpdateWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.BillCheckConfigUpdateWebRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 更新对账配置
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.BillCheckConfigUpdateWebService")
public interface BillCheckConfigUpdateWebService {

    // Posts the update request to updateBillCheckConfig and returns the deserialized
    // BillCheckConfigUpdateWebRspBo.
    @PostMapping(value = "updateBillCheckConfig")
    BillCheckConfigUpdateWebRspBo updateBillCheckConfig(@RequestBody BillCheckConfigUpdateWebReqBo reqBo);
}
