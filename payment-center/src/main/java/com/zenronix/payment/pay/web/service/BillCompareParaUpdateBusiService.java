/*
 * Declares a Feign client that asks fsc-service to update bill comparison parameters, posting the
 * update request as the body and decoding the reply as a base response.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.web.bo.req.BillCompareParaUpdateReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The path literal holds the interface's full name as text, so renaming or moving the interface
 * leaves the URL unchanged.
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.BillCompareParaUpdateBusiService")
public interface BillCompareParaUpdateBusiService {

    /**
     * description: 根据属性代码修改一条或多条对账参数
     * @Param: billCompareParaUpdateReqBO
     */
    @PostMapping("update")
    BaseRspInfoBO update(@RequestBody BillCompareParaUpdateReqBO billCompareParaUpdateReqBO);
}
