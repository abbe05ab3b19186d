/*
 * Declares a Feign client for two cashier lookups on fsc-service. Both are POSTed under the one
 * class path below and both take QueryCashierListServiceReqBo, so a field added to that request
 * reaches both endpoints. The group and version in the path are the same as in the service-info
 * annotation.
 */
package com.zenronix.payment.pay.web.service;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.web.bo.CashierTemplateBoStr;
import com.zenronix.payment.pay.web.bo.req.QueryCashierListServiceReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryCashierOfReqWayRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 收银台列表查询服务
 */
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.QueryCashierListService")
@TempServiceInfo(invokeTypes = {ServiceInvokeType.SpringCloud}, group = "PAYMENT_GROUP_DEV", version = "2.0.0")
public interface QueryCashierListService {
    // Returns a single non-paged QueryCashierOfReqWayRspBo rather than a page, posted to
    // queryCashierListServiceOfReqWay under the class path.
    @PostMapping(value = "queryCashierListServiceOfReqWay")
    QueryCashierOfReqWayRspBo queryCashierListServiceOfReqWay(@RequestBody QueryCashierListServiceReqBo reqBo);

    // Uses the same request type as the method above, but the result is an RspPage of
    // CashierTemplateBoStr rows, so the caller receives one page rather than the whole set.
    @PostMapping(value = "queryCashierInfoWithPage")
    RspPage<CashierTemplateBoStr> queryCashierInfoWithPage(@RequestBody QueryCashierListServiceReqBo reqBo);
}
