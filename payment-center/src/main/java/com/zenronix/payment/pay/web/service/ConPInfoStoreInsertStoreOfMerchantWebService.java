/*
 * Feign client that creates a store for a merchant on fsc-service. The InfoStoreCreateWebReqBo
 * goes out as the POST body, and an InfoStoreCreateWebRspBo comes back inside PayCenterRspBo.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.web.bo.req.InfoStoreCreateWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.InfoStoreCreateWebRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Calls go to fsc-service under this fixed path, with the method's insertStoreOfMerchant mapping
 * added after it.
 */
@FeignClient(value = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConPInfoStoreInsertStoreOfMerchantWebService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
public interface ConPInfoStoreInsertStoreOfMerchantWebService {

    @PostMapping(value = "insertStoreOfMerchant")
    public PayCenterRspBo<InfoStoreCreateWebRspBo> insertStoreOfMerchant(@RequestBody InfoStoreCreateWebReqBo reqBo);
}
