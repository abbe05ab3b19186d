/*
 * Feign client that gets every order-status code for merchant trade queries from fsc-service with
 * one POST that has no body. The codes come back as a QueryCodeListByTypecodeRspBo inside
 * PayCenterRspBo.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * The path is a fixed string, so renaming this interface or its package does not change where
 * calls are sent.
 */
@FeignClient(value = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConPCodeListGetTradeQueryPorderAllStatusWebService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
public interface ConPCodeListGetTradeQueryPorderAllStatusWebService {

    /**
     * 服务描述：查询商户所有订单状态
     */
    @PostMapping(value = "getTradeQueryPorderAllStatus")
    public PayCenterRspBo<QueryCodeListByTypecodeRspBo> getTradeQueryPorderAllStatus();
}
