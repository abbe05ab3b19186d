/*
 * Feign client that saves business-system settings for a merchant through fsc-service and returns
 * a BaseRspInfoBO status.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.web.bo.req.MerchantBusiSystemManagerReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @功能说明: 商户管理 业务系统管理 保存 服务
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.MerchantBusiSystemManagerService")
public interface MerchantBusiSystemManagerService {
    /**
     * Posts the MerchantBusiSystemManagerReqBO to
     * .../MerchantBusiSystemManagerService/busiSystemManager. The Java method name matches the
     * mapping value, but only the mapping value sets the URL.
     */
    @PostMapping(value = "busiSystemManager")
    BaseRspInfoBO busiSystemManager(@RequestBody MerchantBusiSystemManagerReqBO reqBo);
}
