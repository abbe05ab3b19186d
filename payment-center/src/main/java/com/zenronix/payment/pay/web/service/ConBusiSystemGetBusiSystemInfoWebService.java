/*
 * Declares a Feign client that queries business system information from fsc-service and receives
 * it as a page.
 */
package com.zenronix.payment.pay.web.service;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.web.bo.req.QueryInfoBusiSystemWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryInfoBusiSystemWebBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 业务系统管理-业务系统信息查询
 * */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConBusiSystemGetBusiSystemInfoWebService")
public interface ConBusiSystemGetBusiSystemInfoWebService {
    /**
     * Posts the query object, and the reply is decoded into the nested page wrapper. Each row is
     * read as QueryInfoBusiSystemWebBo, a different type from the response object used by the
     * id-and-name client.
     */
    @PostMapping("getBusiSystemInfo")
    PayPageRspBo<RspPage<QueryInfoBusiSystemWebBo>> getBusiSystemInfo(@RequestBody QueryInfoBusiSystemWebReqBo reqBo);
}
