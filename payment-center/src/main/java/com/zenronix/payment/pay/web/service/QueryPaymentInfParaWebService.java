/*
 * Declares a Feign client for one paged pay-method query on fsc-service. Calls are POSTs to the
 * class path below joined with the method path, with the request sent as the body.
 */
package com.zenronix.payment.pay.web.service;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.web.bo.PayRuleParaBoStr;
import com.zenronix.payment.pay.web.bo.req.QueryPaymentInfParaWebReqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * This class path keeps the endpoint apart from the same-named method path in
 * QueryPaymentInsPayMethodWebService, because each URL begins with its own interface name.
 */
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.QueryPaymentInfParaWebService")
@TempServiceInfo(invokeTypes = {ServiceInvokeType.SpringCloud}, group = "PAYMENT_GROUP_DEV", version = "2.0.0")
public interface QueryPaymentInfParaWebService {

    // Returns pages of PayRuleParaBoStr. The same-named method in
    // QueryPaymentInsPayMethodWebService returns a different row type and takes a different
    // request, so the two cannot be swapped.
    @PostMapping(value = "queryPayMethodOfPaymentWithPage")
    RspPage<PayRuleParaBoStr> queryPayMethodOfPaymentWithPage(@RequestBody QueryPaymentInfParaWebReqBo reqBo);

}
