/*
 * Declares a Feign client that queries, from fsc-service, how business systems are linked to
 * request ways and cashiers, returned as a page.
 */
package com.zenronix.payment.pay.web.service;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.web.bo.req.QueryBusiSystemRelReqwayCashierWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryBusiSystemRelReqwayCashierWebRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 基础业务系统管理-业务系统收银台关联信息查询
 * */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConBusiSystemQueryBusiSystemReqWayCashierWebService")
public interface ConBusiSystemQueryBusiSystemReqWayCashierWebService {
    /**
     * Posts the relation query object, and the reply is decoded into the nested page wrapper. Each
     * row is read as QueryBusiSystemRelReqwayCashierWebRspBo, so the element type named here
     * decides how the body is mapped.
     */
    @PostMapping("queryBusiSystemReqWayCashier")
    PayPageRspBo<RspPage<QueryBusiSystemRelReqwayCashierWebRspBo>> queryBusiSystemReqWayCashier(@RequestBody QueryBusiSystemRelReqwayCashierWebReqBo reqBo);
}
