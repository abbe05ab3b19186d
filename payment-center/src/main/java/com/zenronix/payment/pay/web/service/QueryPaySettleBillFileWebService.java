/*
 * Declares a Feign client that pages through reconciliation bill files on fsc-service. It POSTs
 * the request object to the class path below joined with the method path. The service group and
 * version appear both in that path and in the service-info annotation.
 */
package com.zenronix.payment.pay.web.service;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.web.bo.req.QueryPaySettleBillFileWebServiceReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryPaySettleBillFileRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 查询对账文件列表
 *
 */
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.QueryPaySettleBillFileWebService")
@TempServiceInfo(invokeTypes = {ServiceInvokeType.SpringCloud}, group = "PAYMENT_GROUP_DEV", version = "2.0.0")
public interface QueryPaySettleBillFileWebService {

    // Returns one page of QueryPaySettleBillFileRspBo. The path is passed as the annotation's
    // default attribute instead of through value=, and Spring maps both forms the same way.
    @PostMapping("queryBillFile")
    RspPage<QueryPaySettleBillFileRspBo> queryBillFile(@RequestBody QueryPaySettleBillFileWebServiceReqBo reqBo);

}
