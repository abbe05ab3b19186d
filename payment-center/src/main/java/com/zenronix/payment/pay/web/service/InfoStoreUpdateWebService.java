package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.web.bo.req.InfoStoreUpdateWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.InfoStoreUpdateWebRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 该服务用于处理商户门店信息变更的操作
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.InfoStoreUpdateWebService")
public interface InfoStoreUpdateWebService {
    /**
     * 该方法用于更新商户门店信息
     *
     * @param reqBo 请求参数对象，包含需要更新的门店信息
     * @return 返回响应对象，可能会包含错误信息
     */
    @PostMapping(value = "updateInfoStore")
    InfoStoreUpdateWebRspBo updateInfoStore(@RequestBody InfoStoreUpdateWebReqBo reqBo);
}
