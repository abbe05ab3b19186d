/*
 * Feign client for a paged store lookup on fsc-service. It posts an InfoStoreQueryWebReqBo and
 * returns a RspPage of InfoStoreBoStr.
 */
package com.zenronix.payment.pay.web.service;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.web.bo.InfoStoreBoStr;
import com.zenronix.payment.pay.web.bo.req.InfoStoreQueryWebReqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @功能说明: 门店管理 分页查询门店服务
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.InfoStoreQueryWebService")
public interface InfoStoreQueryWebService {
    /**
     * Returns the bare RspPage with no status wrapper, unlike the bill queries in this package
     * that use PayPageRspBo, so callers read rows and paging directly from it.
     */
    @PostMapping(value = "queryInfoStoreWithPage")
    RspPage<InfoStoreBoStr> queryInfoStoreWithPage(@RequestBody InfoStoreQueryWebReqBo reqBo);
}
