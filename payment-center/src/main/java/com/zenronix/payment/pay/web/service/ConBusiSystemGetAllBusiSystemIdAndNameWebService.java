/*
 * Declares a Feign client that reads business system ids and names from fsc-service.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryInfoBusiSystemWebRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * 业务系统管理——通过业务系统，IP和名称拿到类别名所有数据
 * */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConBusiSystemGetAllBusiSystemIdAndNameWebService")
public interface ConBusiSystemGetAllBusiSystemIdAndNameWebService {

    /**
     * Has no parameters, so nothing is posted as a body; the result comes wrapped in
     * PayCenterRspBo.
     */
    @PostMapping("getAllBusiSystemIdAndName")
    PayCenterRspBo<QueryInfoBusiSystemWebRspBo> getAllBusiSystemIdAndName();
}
