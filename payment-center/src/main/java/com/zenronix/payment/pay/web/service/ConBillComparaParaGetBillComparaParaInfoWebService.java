/*
 * Declares a Spring Cloud Feign client with a single remote call that posts a bill-comparison
 * parameter query and receives a page of matching records wrapped in PayPageRspBo.
 */
package com.zenronix.payment.pay.web.service;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.web.bo.req.BillCompareParaQueryReqBO;
import com.zenronix.payment.pay.web.bo.rsp.BillCompareParaQueryRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The Feign path repeats the group and version given here, followed by the fully qualified
 * interface name, so each call posts to that path plus "getBillComparaParaInfo" on the
 * "fsc-service" service.
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConBillComparaParaGetBillComparaParaInfoWebService")
public interface ConBillComparaParaGetBillComparaParaInfoWebService {

    /**
     * Uses the same request type as BillCompareParaQueryBusiWebService. Here the result is a page
     * nested in PayPageRspBo.
     */
    @PostMapping("getBillComparaParaInfo")
    PayPageRspBo<RspPage<BillCompareParaQueryRspBO>> getBillComparaParaInfo(@RequestBody BillCompareParaQueryReqBO reqBO);

}
