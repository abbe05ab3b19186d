/*
 * Declares a Spring Cloud OpenFeign client for the service registered as "pay": queryQuota posts a
 * QueryQuotaInfoReqBO as the request body and returns the reply decoded into a
 * QueryQuotaInfoRspBO.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.web.bo.req.QueryQuotaInfoReqBO;
import com.zenronix.payment.pay.web.bo.rsp.QueryQuotaInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Both clients in this package target "pay", but this one's path names
 * QueryHcxQuotaInfoBusiService, so the two clients differ only by their request paths.
 */
@FeignClient(value = "pay")
@TempServiceInfo(version = "2.0-SNAPSHOT",
        group = "PAY_GROUP_LOCAL" ,
        invokeTypes = ServiceInvokeType.SpringCloud)
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.QueryHcxQuotaInfoBusiService")
public interface QueryHcxQuotaInfoBusiService {

    /**
     * The request object is posted as the body to the class path plus "queryQuota".
     */
    @PostMapping("queryQuota")
    QueryQuotaInfoRspBO queryQuota(@RequestBody QueryQuotaInfoReqBO reqBO);

}
