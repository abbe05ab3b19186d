/*
 * Declares an OpenFeign client that updates a main merchant's base information. It POSTs an
 * UpdateMechartBaseInfoWebReqBo as JSON to fsc-service and receives the merchant record back as
 * MerchantInfoBoStr inside PayCenterRspBo.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.web.bo.MerchantInfoBoStr;
import com.zenronix.payment.pay.web.bo.req.UpdateMechartBaseInfoWebReqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The URL is this path plus "updateMainMerchantBaseInfo". The sub-merchant update client takes the
 * same request type, and only this path and method mapping route the call to the main-merchant
 * endpoint.
 */
@TempServiceInfo(group = "PAYMENT_GROUP_DEV", version = "2.0.0", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service",
		path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConMerchantInfoMUpdateMainMerchantBaseInfoWebService")
public interface ConMerchantInfoMUpdateMainMerchantBaseInfoWebService {
    /**
     * 更新主商户信息维护
     * @param updateMechartBaseInfoWebReqBo
     * @return
     */
    @PostMapping(value = "updateMainMerchantBaseInfo")
    PayCenterRspBo<MerchantInfoBoStr> updateMainMerchantBaseInfo(@RequestBody UpdateMechartBaseInfoWebReqBo updateMechartBaseInfoWebReqBo);
}
