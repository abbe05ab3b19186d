package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.web.bo.req.InfoStoreCreateWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.InfoStoreCreateWebRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 该服务用于处理商户门店的创建操作
 *
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.InfoStoreCreateWebService")
public interface InfoStoreCreateWebService {
    /**
     * 创建商户门店的方法
     * @param reqBo 请求参数对象，包含创建商户门店所需的属性
     * @return 返回响应对象，可能会包含错误信息
     */
    @PostMapping(value = "createStoreForMerchant")
    InfoStoreCreateWebRspBo createStoreForMerchant(@RequestBody InfoStoreCreateWebReqBo reqBo);
}
