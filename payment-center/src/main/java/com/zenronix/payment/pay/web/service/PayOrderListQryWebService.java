package com.zenronix.payment.pay.web.service;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.web.bo.req.PayOrderListQryWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.PayOrderListQryWebRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 支付单列表查询
 *
 */
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.PayOrderListQryWebService")
@TempServiceInfo(invokeTypes = {ServiceInvokeType.SpringCloud}, group = "PAYMENT_GROUP_DEV", version = "2.0.0")
public interface PayOrderListQryWebService {

    /**
     * 分页查询支付单列表
     *
     * @param reqBo
     * @return
     */
    @PostMapping(value = "qryPayOrderList")
    RspPage<PayOrderListQryWebRspBo> qryPayOrderList(@RequestBody PayOrderListQryWebReqBo reqBo) throws Exception;

}
