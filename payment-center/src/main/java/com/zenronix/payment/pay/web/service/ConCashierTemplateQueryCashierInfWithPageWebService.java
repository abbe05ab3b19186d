/*
 * Declares an OpenFeign client that posts a QueryCashierListServiceReqBo to fsc-service. It
 * receives a PayPageRspBo whose payload is an RspPage of CashierTemplateBoStr, the same element
 * type returned by the template update client.
 */
package com.zenronix.payment.pay.web.service;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.web.bo.CashierTemplateBoStr;
import com.zenronix.payment.pay.web.bo.req.QueryCashierListServiceReqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The full call target is PAYMENT_GROUP_DEV/2.0.0/<this interface's full
 * name>/queryCashierInfWithPage on fsc-service; the interface name inside the string is not
 * updated if the interface is renamed.
 */
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConCashierTemplateQueryCashierInfWithPageWebService")
@TempServiceInfo(version = "2.0.0",group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
public interface ConCashierTemplateQueryCashierInfWithPageWebService {
    /**
     * 查询收银台模板
     *
     * @param queryCashierListServiceReqBo
     * @return
     */
    @PostMapping(value = "queryCashierInfWithPage")
    PayPageRspBo<RspPage<CashierTemplateBoStr>> queryCashierInfWithPage(@RequestBody QueryCashierListServiceReqBo queryCashierListServiceReqBo);
}
