/*
 * Declares an OpenFeign client that fetches a merchant's links to both business systems and
 * payment channels in one call. It sends a QueryMerchRelBusiAndPaymWebReqBo as a JSON POST body to
 * fsc-service and returns a QueryMerchRelBusiAndPaymWebRspBo inside PayCenterRspBo.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.web.bo.req.QueryMerchRelBusiAndPaymWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryMerchRelBusiAndPaymWebRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The request URL combines this path with "queryMerchantRelBusiAndPayment". The group, the version
 * and the qualified interface name are hard-coded in the path, so this annotation and that string
 * must change in step.
 */
@TempServiceInfo(group = "PAYMENT_GROUP_DEV", version = "2.0.0", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service",
		path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConMerchantInfoMQueryMerchantRelBusiAndPaymentWebService")
public interface ConMerchantInfoMQueryMerchantRelBusiAndPaymentWebService {
    /**
     * 查询商户与业务系统和支付渠道详情
     * @param queryMerchRelBusiAndPaymWebReqBo
     * @return
     */
    @PostMapping(value = "queryMerchantRelBusiAndPayment")
    PayCenterRspBo<QueryMerchRelBusiAndPaymWebRspBo> queryMerchantRelBusiAndPayment(@RequestBody QueryMerchRelBusiAndPaymWebReqBo queryMerchRelBusiAndPaymWebReqBo);
}
