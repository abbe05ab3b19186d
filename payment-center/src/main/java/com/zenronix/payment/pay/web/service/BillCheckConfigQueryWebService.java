/*
 * Feign client that reads reconciliation configurations from fsc-service one page at a time
 * through a single POST endpoint.
 */
package com.zenronix.payment.pay.web.service;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.web.bo.req.BillCheckConfigQueryWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.BillCheckConfigQueryWebRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 查询对账配置
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.BillCheckConfigQueryWebService")
public interface BillCheckConfigQueryWebService {

    // Posts the query to getListWithPage. The reply is wrapped in RspPage from the plugin base
    // library, with BillCheckConfigQueryWebRspBo as its element type.
    @PostMapping(value = "getListWithPage")
    RspPage<BillCheckConfigQueryWebRspBo> getListWithPage(@RequestBody BillCheckConfigQueryWebReqBo reqBo);
}
