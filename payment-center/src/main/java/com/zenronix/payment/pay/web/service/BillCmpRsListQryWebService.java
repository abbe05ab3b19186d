/*
 * Feign client that asks fsc-service for reconciliation results page by page. It uses one POST
 * endpoint whose path repeats the @TempServiceInfo group and version.
 */
package com.zenronix.payment.pay.web.service;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.web.bo.req.BillCmpRsListQryWebReqBO;
import com.zenronix.payment.pay.web.bo.rsp.BillCmpRsListQryWebRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 对账结果信息查询（普通查询）
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.BillCmpRsListQryWebService")
public interface BillCmpRsListQryWebService {
    // Posts the query to qryBillCmpRsList. Each returned page carries BillCmpRsListQryWebRspBO
    // elements inside RspPage.
    @PostMapping("qryBillCmpRsList")
    RspPage<BillCmpRsListQryWebRspBO> qryBillCmpRsList(@RequestBody BillCmpRsListQryWebReqBO reqBO);
}
