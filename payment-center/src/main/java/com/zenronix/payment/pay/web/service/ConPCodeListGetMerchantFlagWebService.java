/*
 * Declares an OpenFeign client that fetches the merchant flag code list. The method has no
 * parameters, so Feign posts an empty request to fsc-service and hands back the
 * PayCenterRspBo-wrapped QueryCodeListByTypecodeRspBo.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * Calls go to this path plus "getMerchantFlag". The group and version repeated inside the path
 * have to stay in line with the values in this annotation.
 */
@TempServiceInfo(group = "PAYMENT_GROUP_DEV", version = "2.0.0", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service",
		path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConPCodeListGetMerchantFlagWebService")
public interface ConPCodeListGetMerchantFlagWebService {
    /**
     * 查询商户标识
     * @return
     */
    @PostMapping(value = "getMerchantFlag")
    PayCenterRspBo<QueryCodeListByTypecodeRspBo> getMerchantFlag();
}
