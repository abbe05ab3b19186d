/*
 * Spring Cloud OpenFeign client for the fsc-service application. Its path prefix repeats the group
 * and version given in TempServiceInfo, followed by the interface's fully qualified name.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.QueryPCodeInfoReqBO;
import com.zenronix.payment.pay.busi.bo.QueryPCodeInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 *
 *程序/系统名称:	支付系统
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.QueryPCodeInfoService")
public interface QueryPCodeInfoService {
    /**
     * Feign serialises reqBO as the POST body and sends it to the client path joined with
     * queryPCodeInfo.
     */
    @PostMapping("queryPCodeInfo")
    QueryPCodeInfoRspBO queryPCodeInfo(@RequestBody QueryPCodeInfoReqBO reqBO);
}
