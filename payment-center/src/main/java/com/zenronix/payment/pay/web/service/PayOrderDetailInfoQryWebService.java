package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.web.bo.req.PayOrderDetailInfoQryWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.PayOrderDetailInfoQryWebRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 支付单信息查询
 *
 */
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.PayOrderDetailInfoQryWebService")
@TempServiceInfo(invokeTypes = {ServiceInvokeType.SpringCloud}, group = "PAYMENT_GROUP_DEV", version = "2.0.0")
public interface PayOrderDetailInfoQryWebService {

    /**
     * 获取支付单信息
     *
     * @param reqBo
     * @return
     */
    @PostMapping(value = "qryPayOrderInfo")
    PayOrderDetailInfoQryWebRspBo qryPayOrderInfo(@RequestBody PayOrderDetailInfoQryWebReqBo reqBo);
}
