/*
 * Feign client that posts a MyPayOrderListQryWebReqBo to fsc-service and gets back one page of
 * MyPayOrderListRspBO rows wrapped in PayPageRspBo. It uses the same request and row types as
 * MyPayOrderListQryWebService, which returns the bare RspPage instead.
 */
package com.zenronix.payment.pay.web.service;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.web.bo.req.MyPayOrderListQryWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.MyPayOrderListRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 记账平台-我的账单列表查询服务
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConTradeMQueryMyOrderWebService")
public interface ConTradeMQueryMyOrderWebService {


    /**
     * The URL is the literal Feign path plus this value, so renaming the Java method or interface
     * does not move the endpoint.
     */
    @PostMapping(value = "queryMyOrder")
    PayPageRspBo<RspPage<MyPayOrderListRspBO>> queryMyOrder(@RequestBody MyPayOrderListQryWebReqBo reqBo);
}
