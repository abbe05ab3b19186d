/*
 * Declares an OpenFeign client that posts a QueryCashierPayMethodNewServiceReqBo to fsc-service
 * and returns the answer as a PayCenterRspBo holding QueryCashierPayMethodNewServiceRspBo. The
 * same request type is also sent by the paged and the available-method query clients.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.web.bo.req.QueryCashierPayMethodNewServiceReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryCashierPayMethodNewServiceRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * No url attribute is given, so the target is looked up by the name fsc-service; the request then
 * goes to PAYMENT_GROUP_DEV/2.0.0/<this interface's full name>/queryCashierAndPayMethod.
 */
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConCashierTemplateQueryCashierAndPayMethodWebService")
@TempServiceInfo(version = "2.0.0",group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
public interface ConCashierTemplateQueryCashierAndPayMethodWebService {
    /**
     * 查询收银台及支付方式
     */
    @PostMapping(value = "queryCashierAndPayMethod")
    PayCenterRspBo<QueryCashierPayMethodNewServiceRspBo> queryCashierAndPayMethod(@RequestBody QueryCashierPayMethodNewServiceReqBo reqBo);
}
