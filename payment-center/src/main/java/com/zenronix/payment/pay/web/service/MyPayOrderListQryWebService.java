/*
 * Feign client that queries payment bills from fsc-service. It posts a MyPayOrderListQryWebReqBo
 * and returns a RspPage of MyPayOrderListRspBO.
 */
package com.zenronix.payment.pay.web.service;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.web.bo.req.MyPayOrderListQryWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.MyPayOrderListRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Uses the same request and row types as ConTradeMQueryMyOrderWebService.queryMyOrder, but the
 * page comes back bare rather than inside PayPageRspBo, and the endpoint sits under this
 * interface's own path.
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.MyPayOrderListQryWebService")
public interface MyPayOrderListQryWebService {

    /**
     * 查询付款账单
     *
     */

    @PostMapping(value = "qryMyPayOrderList")
    RspPage<MyPayOrderListRspBO> qryMyPayOrderList(@RequestBody MyPayOrderListQryWebReqBo reqBo);
}
