/*
 * Feign client that asks fsc-service to delete a cashier together with its links to payment
 * methods. It returns only a BaseRspInfoBO status and no data.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.web.bo.req.DelCashierWebServiceReqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 收银台-删除收银台及收银台与支付方式关联接口
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.DelCashierWebService")
public interface DelCashierWebService {
    /**
     * A single POST covers both the cashier and its payment-method links, and the body is the
     * serialized DelCashierWebServiceReqBo.
     */
    @PostMapping(value = "delCashierAndRelPayMethod")
    BaseRspInfoBO delCashierAndRelPayMethod(@RequestBody DelCashierWebServiceReqBo reqBo);
}
