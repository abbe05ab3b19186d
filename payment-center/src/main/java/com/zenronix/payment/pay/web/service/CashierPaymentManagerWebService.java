/*
 * Declares a Feign client that submits a cashier payment review to fsc-service. Only a base
 * response comes back, so the caller gets no result data beyond what that object holds.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.web.bo.req.CashierPaymentManagerWebReqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Every client here uses the service name fsc-service and differs only in its path, so each call
 * resolves to the same remote service.
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.CashierPaymentManagerWebService")
public interface CashierPaymentManagerWebService {

    /**
     * 细审审核
     * @param cashierPaymentManagerWebReqBo 审核对象
     */
    @PostMapping("dealCashierPaymentManager")
    BaseRspInfoBO dealCashierPaymentManager(@RequestBody CashierPaymentManagerWebReqBo cashierPaymentManagerWebReqBo);
}
