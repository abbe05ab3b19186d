/*
 * Declares a Feign client through which an order is cancelled by calling fsc-service: the cancel
 * request object is sent as the POST body and the reply is decoded into the cancel response.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.web.bo.req.CancleOrderSelfReqBo;
import com.zenronix.payment.pay.web.bo.rsp.CancleOrderSelfRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The group and version given here reappear as the first two segments of the client path. The URL
 * therefore follows a change to them only if the path literal is edited as well.
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.CancelOrderBySelfeWebService")
public interface CancelOrderBySelfeWebService {
    /**
     * 取消订单
     *
     * @param cancleOrderSelfReqBo CancleOrderSelfReqBo
     * @return CancleOrderSelfRspBo
     */
    @PostMapping("dealCancleOrder")
    CancleOrderSelfRspBo dealCancleOrder(@RequestBody CancleOrderSelfReqBo cancleOrderSelfReqBo);

}
