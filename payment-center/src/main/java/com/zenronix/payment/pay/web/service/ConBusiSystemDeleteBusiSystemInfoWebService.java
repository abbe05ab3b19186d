package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.web.bo.req.DelInfoBusiSystemWebReqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 删除业务系统信息
 * */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConBusiSystemDeleteBusiSystemInfoWebService")
public interface ConBusiSystemDeleteBusiSystemInfoWebService {

    /**
     * 删除业务系统信息
     */
    @PostMapping("deleteBusiSystemInfo")
    PayCenterRspBo<BaseRspInfoBO> deleteBusiSystemInfo(@RequestBody DelInfoBusiSystemWebReqBo delInfoBusiSystemWebReqBo);
}
