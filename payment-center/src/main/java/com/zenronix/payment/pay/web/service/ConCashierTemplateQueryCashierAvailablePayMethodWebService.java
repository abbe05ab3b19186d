/*
 * Declares an OpenFeign client that posts a QueryCashierPayMethodNewServiceReqBo to fsc-service.
 * The reply is decoded as a PayCenterRspBo carrying QueryCashierPayMethodAvailableRspBo, a
 * different result type from the other query that accepts this same request body.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.web.bo.req.QueryCashierPayMethodNewServiceReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryCashierPayMethodAvailableRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConCashierTemplateQueryCashierAvailablePayMethodWebService")
@TempServiceInfo(version = "2.0.0",group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
public interface ConCashierTemplateQueryCashierAvailablePayMethodWebService {
    /**
     * 查询收银台可用支付方式
     */
    @PostMapping(value = "queryCashierAvailablePayMethod")
    PayCenterRspBo<QueryCashierPayMethodAvailableRspBo> queryCashierAvailablePayMethod(@RequestBody QueryCashierPayMethodNewServiceReqBo reqBo);
}
