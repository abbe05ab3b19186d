/*
 * Feign client that asks fsc-service for the full detail of a bill. It posts a
 * PayOrderDetailInfoQryWebReqBo and receives a PayOrderDetailInfoQryWebRspBo inside
 * PayCenterRspBo, so the result is a single object rather than a RspPage as in the list queries
 * nearby.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.web.bo.req.PayOrderDetailInfoQryWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.PayOrderDetailInfoQryWebRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 收银台-账单明细查询接口
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConTradeMQueryPorderAllDetailWebService")
public interface ConTradeMQueryPorderAllDetailWebService {


    /**
     * Posts the serialized request to
     * PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConTradeMQueryPorderAllDetailWebService/queryPorderAllDetail
     * on fsc-service.
     */
    @PostMapping(value = "queryPorderAllDetail")
    PayCenterRspBo<PayOrderDetailInfoQryWebRspBo> queryPorderAllDetail(@RequestBody PayOrderDetailInfoQryWebReqBo reqBo);
}
