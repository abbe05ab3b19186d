/*
 * Declares an OpenFeign client that updates a sub-merchant's base information. It POSTs the same
 * UpdateMechartBaseInfoWebReqBo used for main merchants as JSON to fsc-service and returns a
 * MerchantInfoBoStr wrapped in PayCenterRspBo.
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
 * Calls resolve to this path plus "updateSubMerchantBaseInfo". The interface name inside the path
 * is what separates this endpoint from the main-merchant update, since both take identical request
 * and response types.
 */
@TempServiceInfo(group = "PAYMENT_GROUP_DEV", version = "2.0.0", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service",
		path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConMerchantInfoMUpdateSubMerchantBaseInfoWebService")
public interface ConMerchantInfoMUpdateSubMerchantBaseInfoWebService {
    /**
     * 更新子商户信息维护
     * @param updateMechartBaseInfoWebReqBo
     * @return
     */
    @PostMapping(value = "updateSubMerchantBaseInfo")
    PayCenterRspBo<MerchantInfoBoStr> updateSubMerchantBaseInfo(@RequestBody UpdateMechartBaseInfoWebReqBo updateMechartBaseInfoWebReqBo);
}
