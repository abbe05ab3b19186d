/*
 * Declares an OpenFeign client that posts an UpdateCashierWebReqBo to fsc-service and reads the
 * reply as a PayCenterRspBo carrying BaseRspInfoBO. It differs from its enable counterpart only in
 * the endpoint it targets.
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

/**
 * Only the trailing mapping updateCashierTemplateToDisable separates this target from the enable
 * endpoint, so posting to the wrong client flips the opposite way with an identical body.
 */
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConCashierTemplateUpdateCashierTemplateToDisableWebService")
@TempServiceInfo(version = "2.0.0",group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
public interface ConCashierTemplateUpdateCashierTemplateToDisableWebService {
    /**
     * 变更为无效收银台
     *
     * @param updateCashierWebReqBo
     * @return
     */
    @PostMapping(value = "updateCashierTemplateToDisable")
    PayCenterRspBo<BaseRspInfoBO> updateCashierTemplateToDisable(@RequestBody UpdateCashierWebReqBo updateCashierWebReqBo);
}
