/*
 * Feign client that creates a reconciliation configuration on fsc-service through one POST
 * endpoint. The endpoint is addressed by the group, version and interface name, as in
 * @TempServiceInfo.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.web.bo.req.BillCheckConfigCreateWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.BillCheckConfigCreateWebRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 创建对账配置
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.BillCheckConfigCreateWebService")
public interface BillCheckConfigCreateWebService {

    // Sends the create request as the POST body to addBillCheckConfig and returns the deserialized
    // BillCheckConfigCreateWebRspBo.
    @PostMapping(value = "addBillCheckConfig")
    BillCheckConfigCreateWebRspBo addBillCheckConfig(@RequestBody BillCheckConfigCreateWebReqBo reqBo);


}
