/*
 * Declares a Spring Cloud OpenFeign client with one call that asks the fsc-service application for
 * the order-status codes for payment success and payment failure. The codes come back as a
 * QueryCodeListByTypecodeRspBo wrapped in PayCenterRspBo.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * The method takes no arguments, so Feign sends a POST with no body to this path with
 * getPorderStatusSuccessAndFail appended.
 */
@FeignClient(value = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConPCodeListGetPorderStatusSuccessAndFailWebService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
public interface ConPCodeListGetPorderStatusSuccessAndFailWebService {

    /**
     * 服务描述：查询订单状态支付成功和订单支付失败
     */
    @PostMapping(value = "getPorderStatusSuccessAndFail")
    public PayCenterRspBo<QueryCodeListByTypecodeRspBo> getPorderStatusSuccessAndFail();
}
