/*
 * Declares a Feign client with two business-system queries on fsc-service that share one request
 * type. One returns a page of rows and the other a single non-paged response. Both are POSTed
 * under the class path below, whose group and version match the service-info annotation.
 */
package com.zenronix.payment.pay.web.service;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.web.bo.req.QueryInfoBusiSystemWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryInfoBusiSystemWebBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryInfoBusiSystemWebRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 查询业务系统服务
 *
 */
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.QueryInfoBusiSystemWebService")
@TempServiceInfo(invokeTypes = {ServiceInvokeType.SpringCloud}, group = "PAYMENT_GROUP_DEV", version = "2.0.0")
public interface QueryInfoBusiSystemWebService {

    // This is the paged variant, and its result is an RspPage of QueryInfoBusiSystemWebBo. Paging
    // input must sit in reqBo, which is its only argument.
    @PostMapping(value = "queryInfoBusiSystem")
    RspPage<QueryInfoBusiSystemWebBo> queryInfoBusiSystem(@RequestBody QueryInfoBusiSystemWebReqBo reqBo);

    // This is the non-paged variant on the same request type. It returns one
    // QueryInfoBusiSystemWebRspBo instead of a page.
    @PostMapping(value = "queryAllInfoBusiSystemIdAndName")
    QueryInfoBusiSystemWebRspBo queryAllInfoBusiSystemIdAndName(@RequestBody QueryInfoBusiSystemWebReqBo reqBo);
}
