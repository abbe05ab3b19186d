/*
 * Declares a Feign client that fetches bill check configuration from fsc-service as a page.
 */
package com.zenronix.payment.pay.web.service;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.web.bo.req.BillCheckConfigQueryWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.BillCheckConfigQueryWebRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 账单对账配置管理-账单核对
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConBillCheckConfigQueryCheckConfigWebService")
public interface ConBillCheckConfigQueryCheckConfigWebService {
    /**
     * Posts the query object and decodes the nested page wrapper; the element type
     * BillCheckConfigQueryWebRspBo tells the decoder what each row holds.
     */
    @PostMapping("queryCheckConfig")
    PayPageRspBo<RspPage<BillCheckConfigQueryWebRspBo>> queryCheckConfig(@RequestBody BillCheckConfigQueryWebReqBo queryWebReqBo);
}
