/*
 * Feign client for cashier-template maintenance on fsc-service. The update call returns the
 * resulting CashierTemplateBoStr, while enable and disable return only a BaseRspInfoBO. All three
 * send the same UpdateCashierWebReqBo type as the POST body, so only the mapping string picks the
 * remote operation.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.web.bo.CashierTemplateBoStr;
import com.zenronix.payment.pay.web.bo.req.UpdateCashierWebReqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The prefix spells group, version and interface name by hand, and it must stay in step with the
 * annotation values below.
 */
@FeignClient(
        name = "fsc-service",
        path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.UpdateCashierWebService"
)
@TempServiceInfo(
        group = "PAYMENT_GROUP_DEV",
        version = "2.0.0",
        invokeTypes = {ServiceInvokeType.SpringCloud}
)
public interface UpdateCashierWebService {
    /**
     * 修改收银台基本信息
     *
     * @return
     */
    @PostMapping("updateCashier")
    public CashierTemplateBoStr updateCashier(@RequestBody UpdateCashierWebReqBo updateCashierWebReqBo);

    /**
     * 启用
     *
     * @param updateCashierWebReqBo
     * @return
     */
    @PostMapping("enableCashier")
    public BaseRspInfoBO enableCashier(@RequestBody UpdateCashierWebReqBo updateCashierWebReqBo);

    /**
     * 禁用
     *
     * @return
     */
    @PostMapping("disableCashier")
    public BaseRspInfoBO disableCashier(@RequestBody UpdateCashierWebReqBo updateCashierWebReqBo);
}
