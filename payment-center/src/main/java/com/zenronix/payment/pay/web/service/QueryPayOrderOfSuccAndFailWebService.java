package com.zenronix.payment.pay.web.service;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.web.bo.req.QueryPayOrderOfSuccAndFailWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryPayOrderWebRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 支付单信息查询
 *
 */
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.QueryPayOrderOfSuccAndFailWebService")
@TempServiceInfo(invokeTypes = {ServiceInvokeType.SpringCloud}, group = "PAYMENT_GROUP_DEV", version = "2.0.0")
public interface QueryPayOrderOfSuccAndFailWebService {

    /**
     * 分页查询支付成功和失败的支付单
     *
     * @param reqBo
     * @return
     */
    @PostMapping(value = "qryPaySuccessAndFail")
    RspPage<QueryPayOrderWebRspBo> qryPaySuccessAndFail(@RequestBody QueryPayOrderOfSuccAndFailWebReqBo reqBo);
}
