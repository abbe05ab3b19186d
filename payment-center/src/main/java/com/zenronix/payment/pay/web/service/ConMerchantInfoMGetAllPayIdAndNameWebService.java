/*
 * Declares an OpenFeign client that posts a QueryMerchantIdAndNameReqBo to fsc-service and maps
 * the reply into a PayCenterRspBo holding QueryMerchantIdAndNameRspBo. It is the only merchant
 * client here that returns a query result rather than an action status.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.web.bo.req.QueryMerchantIdAndNameReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryMerchantIdAndNameRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Feign combines the prefix with getAllPayIdAndName, giving PAYMENT_GROUP_DEV/2.0.0/<this
 * interface's full name>/getAllPayIdAndName on fsc-service.
 */
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConMerchantInfoMGetAllPayIdAndNameWebService")
@TempServiceInfo(version = "2.0.0",group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
public interface ConMerchantInfoMGetAllPayIdAndNameWebService {
    /**
     * 查询商户编号和名称
     *
     * @param req
     * @return
     */
    @PostMapping(value = "getAllPayIdAndName")
    PayCenterRspBo<QueryMerchantIdAndNameRspBo> getAllPayIdAndName(@RequestBody QueryMerchantIdAndNameReqBo req);
}
