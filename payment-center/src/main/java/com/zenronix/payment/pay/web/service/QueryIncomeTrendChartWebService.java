/*
 * Declares a Feign client for one income-trend query on fsc-service. The call is a POST whose URL
 * is the class path below joined with the method path, with the request object as its body.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.web.bo.req.QueryIncomeTrendChartWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryIncomeTrendChartWebRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 查询收入走势图
 *
 */
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.QueryIncomeTrendChartWebService")
@TempServiceInfo(invokeTypes = {ServiceInvokeType.SpringCloud}, group = "PAYMENT_GROUP_DEV", version = "2.0.0")
public interface QueryIncomeTrendChartWebService {

    // The method and its path are spelled queryIncomTrend. The path string must match the server's
    // mapping exactly, so keep that spelling even if the Java method is renamed.
    @PostMapping(value = "queryIncomTrend")
    QueryIncomeTrendChartWebRspBo queryIncomTrend(@RequestBody QueryIncomeTrendChartWebReqBo reqBo);

}
