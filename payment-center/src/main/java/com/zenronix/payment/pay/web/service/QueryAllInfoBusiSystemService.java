package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.web.bo.req.QueryAllInfoBusiSystemReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryAllInfoBusiSystemRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 查询业务系统信息
 */
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.QueryAllInfoBusiSystemService")
@TempServiceInfo(invokeTypes = {ServiceInvokeType.SpringCloud}, group = "PAYMENT_GROUP_DEV", version = "2.0.0")
public interface QueryAllInfoBusiSystemService {

    /**
     * 查询业务系统信息
     *
     * @param reqBo
     * @return
     */
    @PostMapping(value = "queryAllInfoBusiSystem")
    QueryAllInfoBusiSystemRspBo queryAllInfoBusiSystem(@RequestBody QueryAllInfoBusiSystemReqBo reqBo);
}
