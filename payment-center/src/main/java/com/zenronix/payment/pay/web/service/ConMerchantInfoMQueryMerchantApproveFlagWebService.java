/*
 * Declares an OpenFeign client that fetches merchant records by their approval flag. It POSTs a
 * QueryMerchantApproveWebReqBo as JSON to fsc-service and receives a PayPageRspBo whose payload is
 * an RspPage of MerchantInfoBoStr rows, so the result arrives one page at a time.
 */
package com.zenronix.payment.pay.web.service;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.web.bo.MerchantInfoBoStr;
import com.zenronix.payment.pay.web.bo.req.QueryMerchantApproveWebReqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The URL ends in "queryMerchantApproveFlag" under this interface's own path. The approval-result
 * client uses the same request and page types but a different path, so picking the wrong interface
 * silently queries the other endpoint.
 */
@TempServiceInfo(group = "PAYMENT_GROUP_DEV", version = "2.0.0", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service",
		path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConMerchantInfoMQueryMerchantApproveFlagWebService")
public interface ConMerchantInfoMQueryMerchantApproveFlagWebService {
    /**
     * 查询商户信息审核标识
     * @param queryMerchantApproveWebReqBo
     * @return
     */
    @PostMapping(value = "queryMerchantApproveFlag")
    PayPageRspBo<RspPage<MerchantInfoBoStr>> queryMerchantApproveFlag(@RequestBody QueryMerchantApproveWebReqBo queryMerchantApproveWebReqBo);
}
