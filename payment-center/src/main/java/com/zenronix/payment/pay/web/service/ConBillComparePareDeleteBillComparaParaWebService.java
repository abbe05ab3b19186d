/*
 * Declares a Feign client that deletes bill comparison parameters in fsc-service.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.web.bo.req.BillCompareParaRemoveReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 账单对账配置
 * */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConBillComparePareDeleteBillComparaParaWebService")
public interface ConBillComparePareDeleteBillComparaParaWebService {
    /**
     * Shares its request type with BillCompareParaRemoveBusiService.remove but wraps the base
     * response in PayCenterRspBo, so callers read the outcome through that outer object.
     */
    @PostMapping("deleteBillComparaPara")
    public PayCenterRspBo<BaseRspInfoBO> deleteBillComparaPara(@RequestBody BillCompareParaRemoveReqBO reqBO);
}
