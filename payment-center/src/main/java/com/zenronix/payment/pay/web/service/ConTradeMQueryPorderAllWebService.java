/*
 * Feign client for the history-bill query on fsc-service. It posts a PayOrderListQryWebReqBo and
 * returns one page of PayOrderListQryWebRspBo rows, with the page wrapped in PayPageRspBo.
 */
package com.zenronix.payment.pay.web.service;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.web.bo.req.PayOrderListQryWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.PayOrderListQryWebRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 收银台-历史账单查询接口
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConTradeMQueryPorderAllWebService")
public interface ConTradeMQueryPorderAllWebService {


    /**
     * This value joined to the class-level Feign path forms the endpoint. Both are string
     * literals, so they must match what the provider exposes, not the Java names.
     */
    @PostMapping(value = "queryPorderAll")
    PayPageRspBo<RspPage<PayOrderListQryWebRspBo>> queryPorderAll(@RequestBody PayOrderListQryWebReqBo reqBo);
}
