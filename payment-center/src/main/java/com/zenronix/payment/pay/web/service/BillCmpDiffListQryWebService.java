/*
 * Feign client that asks fsc-service for orders whose reconciliation did not balance. The results
 * come back paged, through one POST endpoint whose path repeats the @TempServiceInfo group and
 * version.
 */
package com.zenronix.payment.pay.web.service;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.web.bo.req.BillCmpDiffListQryWebReqBO;
import com.zenronix.payment.pay.web.bo.rsp.BillCmpDiffListQryWebRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 不平订单信息查询（普通查询）
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.BillCmpDiffListQryWebService")
public interface BillCmpDiffListQryWebService {
    // Posts the query to qryBillCmpDiffList. Each returned page carries BillCmpDiffListQryWebRspBO
    // elements inside RspPage.
    @PostMapping("qryBillCmpDiffList")
    RspPage<BillCmpDiffListQryWebRspBO> qryBillCmpDiffList(@RequestBody BillCmpDiffListQryWebReqBO reqBO);
}
