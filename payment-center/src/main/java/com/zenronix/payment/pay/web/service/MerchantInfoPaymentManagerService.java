package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.web.bo.req.MerchantInfoPaymentManagerReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 提供与商户信息支付管理相关的操作
 *
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.MerchantInfoPaymentManagerService")
public interface MerchantInfoPaymentManagerService {
    /**
     * @功能说明:商户信息支付管理处理方法
     */
    @PostMapping(value = "dealMerchantInfoPaymentManager")
    BaseRspInfoBO dealMerchantInfoPaymentManager(@RequestBody MerchantInfoPaymentManagerReqBO reqBo);
}
