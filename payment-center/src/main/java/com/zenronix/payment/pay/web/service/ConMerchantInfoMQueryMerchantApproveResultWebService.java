/*
 * Declares an OpenFeign client that fetches merchant approval results as a page of
 * MerchantInfoBoStr rows. It takes the same QueryMerchantApproveWebReqBo and returns the same
 * PayPageRspBo<RspPage<...>> shape as the approval-flag client. Only the remote path tells the two
 * apart.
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
 * Requests go to this Feign path plus "queryMerchantApproveResult" on fsc-service. The group
 * "PAYMENT_GROUP_DEV" and version "2.0.0" appear both here and inside the path, so they must be
 * edited together to stay consistent.
 */
@TempServiceInfo(group = "PAYMENT_GROUP_DEV", version = "2.0.0", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service",
		path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConMerchantInfoMQueryMerchantApproveResultWebService")
public interface ConMerchantInfoMQueryMerchantApproveResultWebService {
    /**
     * 查询商户信息审核结果
     * @param queryMerchantApproveWebReqBo
     * @return
     */
    @PostMapping(value = "queryMerchantApproveResult")
    PayPageRspBo<RspPage<MerchantInfoBoStr>> queryMerchantApproveResult(@RequestBody QueryMerchantApproveWebReqBo queryMerchantApproveWebReqBo);
}
