/*
 * Declares an OpenFeign client that posts an UpdateCashierWebReqBo to fsc-service and decodes a
 * PayCenterRspBo carrying BaseRspInfoBO. It mirrors the disable client, with the same request and
 * reply types.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.web.bo.req.UpdateCashierWebReqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConCashierTemplateUpdateCashierTemplateToEnableWebService")
@TempServiceInfo(version = "2.0.0",group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
public interface ConCashierTemplateUpdateCashierTemplateToEnableWebService {
    /**
     * 变更为有效收银台
     *
     * @param updateCashierWebReqBo
     * @return
     */
    @PostMapping(value = "updateCashierTemplateToEnable")
    PayCenterRspBo<BaseRspInfoBO> updateCashierTemplateToEnable(@RequestBody UpdateCashierWebReqBo updateCashierWebReqBo);
}
