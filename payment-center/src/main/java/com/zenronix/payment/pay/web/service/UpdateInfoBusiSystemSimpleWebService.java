/*
 * Feign client with two independent POST calls to fsc-service for business-system settings. One
 * updates base information and returns its own response type. The other updates the link between a
 * business system and a cashier template and returns a BaseRspInfoBO.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.web.bo.req.UpdateBusiSystemInfoSimpleWebReqBo;
import com.zenronix.payment.pay.web.bo.req.UpdateBusiSystemRelReqWayWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.UpdateBusiSystemInfoSimpleWebRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The service name and prefix follow the same scheme as the other clients in this package.
 */
@FeignClient(
        name = "fsc-service",
        path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.UpdateInfoBusiSystemSimpleWebService"
)
@TempServiceInfo(
        group = "PAYMENT_GROUP_DEV",
        version = "2.0.0",
        invokeTypes = {ServiceInvokeType.SpringCloud}
)
public interface UpdateInfoBusiSystemSimpleWebService {

    // Interface methods are public even without the keyword, so this behaves like the explicitly
    // public methods in sibling clients.
    @PostMapping("updateBusiSystemBaseInfo")
    UpdateBusiSystemInfoSimpleWebRspBo updateBusiSystemBaseInfo(@RequestBody UpdateBusiSystemInfoSimpleWebReqBo updateBusiSystemInfoSimpleWebReqBo);

    // This call takes a different request type from the one above, and its response is read only
    // as the shared BaseRspInfoBO.
    @PostMapping("updateBusiSystemRelCashierTemplate")
    BaseRspInfoBO updateBusiSystemRelCashierTemplate(@RequestBody UpdateBusiSystemRelReqWayWebReqBo updateBusiSystemRelReqWayWebReqBo);
}
