package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * 商户类型和商户行业查询
 *
 */
@FeignClient(value = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConPCodeListGetMerchantTypeWebService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
public interface ConPCodeListGetMerchantTypeWebService {

    /**
     * 服务描述：商户类型查询，商户类型和商户行业
     */
    @PostMapping(value = "getMerchantType")
    public PayCenterRspBo<QueryCodeListByTypecodeRspBo> getMerchantType();
}
