/*
 * Feign client that posts a QueryCodePayMethodReqBo to fsc-service and returns a
 * GetCodePayMethodWebRspBO. The list contents and the code-payment restriction come from the
 * remote service, not from here.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.web.bo.req.QueryCodePayMethodReqBo;
import com.zenronix.payment.pay.web.bo.rsp.GetCodePayMethodWebRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The endpoint is the class path plus getCodePayMethodList, and the TempServiceInfo group and
 * version repeat the first two segments of that path.
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.GetCodePayMethodWebService")
public interface GetCodePayMethodWebService {
    /**
     * 查询支付方式列表
     * @describe 查询平台的支付方式列表，用于下拉框选择，仅查询出码支付使用的支付方式
     */
    @PostMapping(value = "getCodePayMethodList")
    GetCodePayMethodWebRspBO getCodePayMethodList(@RequestBody QueryCodePayMethodReqBo reqBo);
}
