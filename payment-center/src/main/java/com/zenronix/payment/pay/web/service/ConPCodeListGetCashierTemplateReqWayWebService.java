/*
 * Declares an OpenFeign client that fetches the code list of cashier request methods. The method
 * takes no parameters, so Feign issues a POST with no body to fsc-service and returns the list
 * wrapped in PayCenterRspBo.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * The URL resolves to this path plus "getCashierTemplateReqWay". The qualified interface name in
 * the path is a fixed string, so renaming the interface does not change the route.
 */
@TempServiceInfo(group = "PAYMENT_GROUP_DEV", version = "2.0.0", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service",
		path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConPCodeListGetCashierTemplateReqWayWebService")
public interface ConPCodeListGetCashierTemplateReqWayWebService {
    /**
     * 收银台请求方式
     * @return
     */
    @PostMapping(value = "getCashierTemplateReqWay")
    PayCenterRspBo<QueryCodeListByTypecodeRspBo> getCashierTemplateReqWay();
}
