/*
 * Declares an OpenFeign client that fetches the code list for whether a cashier page without a
 * checkout counter is supported. It sends a bodyless POST to fsc-service and returns a
 * QueryCodeListByTypecodeRspBo inside PayCenterRspBo.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * Requests go to this path plus "getCashierTemplateFlag". The caller passes no arguments, so the
 * returned list depends only on what fsc-service serves at this route.
 */
@TempServiceInfo(group = "PAYMENT_GROUP_DEV", version = "2.0.0", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service",
		path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConPCodeListGetCashierTemplateFlagWebService")
public interface ConPCodeListGetCashierTemplateFlagWebService {
    /**
     * 是否支持无收银台收银页面
     * @return
     */
    @PostMapping(value = "getCashierTemplateFlag")
    PayCenterRspBo<QueryCodeListByTypecodeRspBo> getCashierTemplateFlag();
}
