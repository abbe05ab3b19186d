/*
 * Declares a Feign client that reads bill comparison parameter ids and names from fsc-service.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.web.bo.rsp.BillCompareParaListAlRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConBillComparaParaGetAllBillComparaParaIdAndNameWebService")
public interface ConBillComparaParaGetAllBillComparaParaIdAndNameWebService {

    /**
     * Takes no argument, so the POST goes out without a body. The reply reuses the list response
     * type of listAll, wrapped in PayCenterRspBo.
     */
    @PostMapping("getAllBillComparaParaIdAndName")
    PayCenterRspBo<BillCompareParaListAlRspBO> getAllBillComparaParaIdAndName();
}
