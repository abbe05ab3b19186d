/*
 * Declares an OpenFeign client that posts an UpdateCashierWebReqBo to fsc-service. It reads back a
 * PayCenterRspBo carrying a CashierTemplateBoStr, while the enable and disable clients send this
 * same request type and get only BaseRspInfoBO.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.web.bo.CashierTemplateBoStr;
import com.zenronix.payment.pay.web.bo.req.UpdateCashierWebReqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * A call is sent as a POST to PAYMENT_GROUP_DEV/2.0.0/<this interface's full
 * name>/updateCashierTemplateBaseInfo on fsc-service, the same prefix pattern used by every client
 * in this package.
 */
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConCashierTemplateUpdateCashierTemplateBaseInfoWebService")
@TempServiceInfo(version = "2.0.0",group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
public interface ConCashierTemplateUpdateCashierTemplateBaseInfoWebService {
    /**
     * 修改收银模板信息
     *
     * @param updateCashierReqBo
     * @return
     */
    @PostMapping(value = "updateCashierTemplateBaseInfo")
    PayCenterRspBo<CashierTemplateBoStr> updateCashierTemplateBaseInfo(@RequestBody UpdateCashierWebReqBo updateCashierReqBo);
}
