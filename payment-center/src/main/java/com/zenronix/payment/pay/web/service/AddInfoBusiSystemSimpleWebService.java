/*
 * Feign client for fsc-service with two POST operations on business-system setup. One adds a
 * business system's basic information, and the other links a business system to a cashier
 * template. The path prefix hard-codes the same group and version as @TempServiceInfo, so editing
 * one without the other leaves them disagreeing.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.web.bo.req.AddBusiSystemRelReqWayWebReqBo;
import com.zenronix.payment.pay.web.bo.req.AddInfoBusiSystemWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.AddInfoBusiSystemWebRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * <p>ClassName: AddInfoBusiSystemSimpleWebService</p>
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.AddInfoBusiSystemSimpleWebService")
public interface AddInfoBusiSystemSimpleWebService {
    // Posts the request body to addBusiSystemInfo and returns the reply as the dedicated
    // AddInfoBusiSystemWebRspBo.
    @PostMapping("addBusiSystemInfo")
    AddInfoBusiSystemWebRspBo addBusiSystemInfo(@RequestBody AddInfoBusiSystemWebReqBo addInfoBusiSystemWebReqBo);

    // Unlike addBusiSystemInfo, the reply is read into the shared BaseRspInfoBO type rather than
    // an operation-specific response class.
    @PostMapping("addBusiSystemRelCashierTemplate")
    BaseRspInfoBO addBusiSystemRelCashierTemplate(@RequestBody AddBusiSystemRelReqWayWebReqBo addBusiSystemRelReqWayWebReqBo);
}
