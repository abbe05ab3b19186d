/*
 * Declares a Feign client that updates bill comparison parameters in fsc-service.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.web.bo.req.BillCompareParaUpdateReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 账单对账配置
 * */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConBillComparePareUpdateBillComparaParaWebService")
public interface ConBillComparePareUpdateBillComparaParaWebService {
    /**
     * Takes the same update request as BillCompareParaUpdateBusiService.update, but the base
     * response comes back wrapped in PayCenterRspBo instead of bare.
     */
    @PostMapping("updateBillComparaPara")
    PayCenterRspBo<BaseRspInfoBO> updateBillComparaPara(@RequestBody BillCompareParaUpdateReqBO reqBO);
}
