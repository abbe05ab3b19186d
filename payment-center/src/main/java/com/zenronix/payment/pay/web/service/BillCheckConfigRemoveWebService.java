/*
 * Feign client that removes a reconciliation configuration on fsc-service. The removal is sent as
 * a POST with a body, not as an HTTP DELETE.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.web.bo.req.BillCheckConfigRemoveWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.BillCheckConfigRemoveWebRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 删除对账配置
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.BillCheckConfigRemoveWebService")
public interface BillCheckConfigRemoveWebService {
    // Posts the remove request to deleteBillCheckConfig and maps the reply into
    // BillCheckConfigRemoveWebRspBo.
    @PostMapping("deleteBillCheckConfig")
    BillCheckConfigRemoveWebRspBo deleteBillCheckConfig(@RequestBody BillCheckConfigRemoveWebReqBo reqBo);




}
