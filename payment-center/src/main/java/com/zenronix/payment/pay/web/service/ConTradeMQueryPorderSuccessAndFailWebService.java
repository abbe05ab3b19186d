/*
 * Feign client through which a channel party queries trade results. It posts a
 * QueryPayOrderOfSuccAndFailWebReqBo to fsc-service and gets a PayPageRspBo holding one RspPage of
 * QueryPayOrderWebRspBo rows. Any selection by outcome happens on the remote side, because this
 * interface only defines the call shape.
 */
package com.zenronix.payment.pay.web.service;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.web.bo.req.QueryPayOrderOfSuccAndFailWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryPayOrderWebRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 渠道方查询交易结果服务
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConTradeMQueryPorderSuccessAndFailWebService")
public interface ConTradeMQueryPorderSuccessAndFailWebService {


    /**
     * The endpoint is .../ConTradeMQueryPorderSuccessAndFailWebService/queryPorderSuccessAndFail
     * under group PAYMENT_GROUP_DEV and version 2.0.0.
     */
    @PostMapping(value = "queryPorderSuccessAndFail")
    PayPageRspBo<RspPage<QueryPayOrderWebRspBo>> queryPorderSuccessAndFail(@RequestBody QueryPayOrderOfSuccAndFailWebReqBo reqBo);
}
