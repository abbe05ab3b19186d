/*
 * Declares an OpenFeign client whose method takes no arguments, so the POST goes out with no
 * request body. The reply is decoded straight into GetIPConfigInfosBusiRspBO, without the
 * PayCenterRspBo wrapper the sibling clients use.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.busi.bo.GetIPConfigInfosBusiRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * Target is PAYMENT_GROUP_DEV/2.0.0/<this interface's full name>/getIPConfigInfos on fsc-service.
 */
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConGetConfigInfosGetIPConfigInfosWebService")
@TempServiceInfo(version = "2.0.0",group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
public interface ConGetConfigInfosGetIPConfigInfosWebService {
    /**
     * 查询IP配置
     */
    @PostMapping(value = "getIPConfigInfos")
    GetIPConfigInfosBusiRspBO getIPConfigInfos();
}
