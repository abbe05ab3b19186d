/*
 * Declares an OpenFeign client that fetches the code list of business-system encryption methods.
 * The method has no parameters, so each call is a bodyless POST to fsc-service, and the list
 * arrives inside PayCenterRspBo.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * The target is this path plus "getBusiSystemEncrypt". The group, version and interface name in
 * the path are literal text that must agree with this annotation and with the serving side.
 */
@TempServiceInfo(group = "PAYMENT_GROUP_DEV", version = "2.0.0", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service",
		path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConPCodeListGetBusiSystemEncryptWebService")
public interface ConPCodeListGetBusiSystemEncryptWebService {
    /**
     * 查询业务系统加密方式
     * @return
     */
    @PostMapping(value = "getBusiSystemEncrypt")
    PayCenterRspBo<QueryCodeListByTypecodeRspBo> getBusiSystemEncrypt();
}
