/*
 * Declares a Feign client with one method, which POSTs a QueryYesterdayIncomeWebReqBo as the
 * request body to fsc-service and reads back the income response.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.web.bo.req.QueryYesterdayIncomeWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryYesterdayIncomeWebRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Like the sibling clients in this package, the prefix is built from the group, the version and
 * the fully qualified interface name.
 */
@FeignClient(
        name = "fsc-service",
        path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.QueryYesterdayIncomeWebService"
)
@TempServiceInfo(
        group = "PAYMENT_GROUP_DEV",
        version = "2.0.0",
        invokeTypes = {ServiceInvokeType.SpringCloud}
)
public interface QueryYesterdayIncomeWebService {


    // The final request path is the prefix above followed by qryMyYesterdayIncome.
    @PostMapping("qryMyYesterdayIncome")
    public QueryYesterdayIncomeWebRspBo qryMyYesterdayIncome(@RequestBody QueryYesterdayIncomeWebReqBo queryYesterdayIncomeWebReqBo);
}
