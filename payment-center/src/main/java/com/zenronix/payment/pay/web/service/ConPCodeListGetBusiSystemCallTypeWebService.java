/*
 * Declares an OpenFeign client that fetches the business-system access-type code list. The method
 * takes no parameters, so Feign sends a POST without a body, and the caller chooses no type code.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * The URL is this path plus "getBusiSystemCallType". The result comes back as a
 * QueryCodeListByTypecodeRspBo wrapped in PayCenterRspBo.
 */
@TempServiceInfo(group = "PAYMENT_GROUP_DEV", version = "2.0.0", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service",
		path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConPCodeListGetBusiSystemCallTypeWebService")
public interface ConPCodeListGetBusiSystemCallTypeWebService {
    /**
     * 业务系统接入方式
     * @return
     */
    @PostMapping(value = "getBusiSystemCallType")
    PayCenterRspBo<QueryCodeListByTypecodeRspBo> getBusiSystemCallType();
}
