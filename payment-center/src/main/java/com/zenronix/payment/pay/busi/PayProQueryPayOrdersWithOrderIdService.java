/*
 * Feign client contract with one method: OpenFeign proxies queryPayOrderIds as an HTTP POST to
 * fsc-service and sends the PayProQueryPayOrdersWithOrderIdReqBo as the request body.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.PayProQueryPayOrdersWithOrderIdReqBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryPayOrdersWithOrderIdRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(value = "fsc-service",path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.PayProQueryPayOrdersWithOrderIdService")
@TempServiceInfo(version = "2.0.0",group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
public interface PayProQueryPayOrdersWithOrderIdService {

    /**
     * 查询支付订单号
     */
    @PostMapping("queryPayOrderIds")
    PayProQueryPayOrdersWithOrderIdRspBo queryPayOrderIds(@RequestBody PayProQueryPayOrdersWithOrderIdReqBo payProQueryOrderIdListReqBo);

}
