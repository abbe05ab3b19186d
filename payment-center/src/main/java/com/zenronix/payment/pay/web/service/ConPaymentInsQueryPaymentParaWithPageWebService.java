/*
 * Feign client that asks fsc-service for a paged list of payment parameter records. The
 * QueryPaymentInfParaWebReqBo goes out as the POST body, and PayRuleParaBoStr items come back
 * inside RspPage, which is itself wrapped in PayPageRspBo.
 */
package com.zenronix.payment.pay.web.service;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.web.bo.PayRuleParaBoStr;
import com.zenronix.payment.pay.web.bo.req.QueryPaymentInfParaWebReqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The fixed path starts with PAYMENT_GROUP_DEV and 2.0.0, which repeat the group and version in
 * TempServiceInfo. The mapping queryPaymentParaWithPage is appended when the call is made.
 */
@FeignClient(value = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConPaymentInsQueryPaymentParaWithPageWebService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
public interface ConPaymentInsQueryPaymentParaWithPageWebService {

    /**
     * 服务描述：查询支付参数信息列表服务
     */
    @PostMapping(value = "queryPaymentParaWithPage")
    public PayPageRspBo<RspPage<PayRuleParaBoStr>> queryPaymentParaWithPage(@RequestBody QueryPaymentInfParaWebReqBo reqBo);
}
