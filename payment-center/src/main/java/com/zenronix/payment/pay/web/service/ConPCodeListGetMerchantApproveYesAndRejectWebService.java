/*
 * Declares an OpenFeign client that fetches the code list of merchant approve and reject flags. A
 * bodyless POST goes to fsc-service, and the codes return as a QueryCodeListByTypecodeRspBo inside
 * PayCenterRspBo.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * The endpoint is this path plus "getMerchantApproveYesAndReject". These codes pair with the
 * approval-flag and approval-result queries, which use their own separate clients and paths.
 */
@TempServiceInfo(group = "PAYMENT_GROUP_DEV", version = "2.0.0", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service",
		path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConPCodeListGetMerchantApproveYesAndRejectWebService")
public interface ConPCodeListGetMerchantApproveYesAndRejectWebService {
    /**
     * 查询商户通过和驳回标识
     * @return
     */
    @PostMapping(value = "getMerchantApproveYesAndReject")
    PayCenterRspBo<QueryCodeListByTypecodeRspBo> getMerchantApproveYesAndReject();
}
