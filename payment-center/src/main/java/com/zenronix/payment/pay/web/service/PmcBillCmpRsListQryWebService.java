/*
 * Declares a Feign client for the fsc-service application. Spring builds the proxy, and each call
 * is a POST to the class path below joined with the method's own path, with the request object
 * sent as the body. The group and version at the front of that path match the ones in the
 * service-info annotation, so keep the two in step.
 */
package com.zenronix.payment.pay.web.service;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.web.bo.req.PmcBillCmpRsListQryWebReqBO;
import com.zenronix.payment.pay.web.bo.rsp.PmcBillCmpRsListQryWebRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 差错单据列表分页
 *
 */
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.PmcBillCmpRsListQryWebService")
@TempServiceInfo(invokeTypes = {ServiceInvokeType.SpringCloud}, group = "PAYMENT_GROUP_DEV", version = "2.0.0")
public interface PmcBillCmpRsListQryWebService {

    // Returns one page of error-bill comparison results wrapped in RspPage. Since reqBo is the
    // only argument, any paging input has to travel inside it.
    @PostMapping(value = "qryBillCmpRsList")
    RspPage<PmcBillCmpRsListQryWebRspBO> qryBillCmpRsList(@RequestBody PmcBillCmpRsListQryWebReqBO reqBo);

}
