/*
 * Declares a Feign client that adds a base business system record in fsc-service from the posted
 * add request.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.web.bo.req.AddInfoBusiSystemWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.AddInfoBusiSystemWebRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 基础业务系统添加
 * */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConBusiSystemInsertBaseBusiSystemInfoWebService")
public interface ConBusiSystemInsertBaseBusiSystemInfoWebService {
    /**
     * The add response comes back inside PayCenterRspBo and is decoded using the generic type
     * declared on this method.
     */
    @PostMapping("insertBaseBusiSystemInfo")
    PayCenterRspBo<AddInfoBusiSystemWebRspBo> insertBaseBusiSystemInfo(@RequestBody AddInfoBusiSystemWebReqBo reqBo);
}
