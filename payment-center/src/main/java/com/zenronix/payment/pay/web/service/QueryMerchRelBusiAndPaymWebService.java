/*
 * Declares a Feign client for a single merchant lookup on fsc-service. It is sent as a POST to the
 * class path below plus the method path, with the request object as the body.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.web.bo.req.QueryMerchRelBusiAndPaymWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryMerchRelBusiAndPaymWebRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 商户关联的业务系统和支付方式查询
 * */
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.QueryMerchRelBusiAndPaymWebService")
@TempServiceInfo(invokeTypes = {ServiceInvokeType.SpringCloud}, group = "PAYMENT_GROUP_DEV", version = "2.0.0")
public interface QueryMerchRelBusiAndPaymWebService {

    // The method path queryMerchantInfo also appears in QueryMerchantInfoWebService. The two URLs
    // still differ because each interface prefixes its own class path, so the calls go to separate
    // endpoints.
    @PostMapping(value = "queryMerchantInfo")
    QueryMerchRelBusiAndPaymWebRspBo queryMerchantInfo(@RequestBody QueryMerchRelBusiAndPaymWebReqBo reqBo);

}
