/*
 * Declares a Spring Cloud OpenFeign client for reading bill comparison parameters from the service
 * registered as fsc-service. Each method posts its request object as the body to the client path
 * joined with the method's mapping. The reply is then decoded into the return type the method
 * declares.
 */
package com.zenronix.payment.pay.web.service;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.web.bo.req.BillCompareParaQueryReqBO;
import com.zenronix.payment.pay.web.bo.rsp.BillCompareParaListAlRspBO;
import com.zenronix.payment.pay.web.bo.rsp.BillCompareParaQueryRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.BillCompareParaQueryBusiWebService")
public interface BillCompareParaQueryBusiWebService {

    /**
     * Returns the parameters in a single list-type response object rather than as a page.
     */
    @PostMapping("listAll")
    BillCompareParaListAlRspBO listAll(@RequestBody BillCompareParaQueryReqBO billCompareParaListAllReqBO);

    /**
     * Takes the same request type as listAll, but the reply is decoded into one result object.
     */
    @PostMapping("getOneByAttrCode")
    BillCompareParaQueryRspBO getOneByAttrCode(@RequestBody BillCompareParaQueryReqBO billCompareParaListAllReqBO);

    /**
     * Uses the same request type again, but the reply is decoded into the generic page type, so
     * the element type named here drives how each row is read.
     */
    @PostMapping("getOneByAttrCodeWithPage")
    RspPage<BillCompareParaQueryRspBO> getOneByAttrCodeWithPage(@RequestBody BillCompareParaQueryReqBO reqBO);
}
