/*
 * Declares an OpenFeign client that posts a MerchantInfoApproveManagerReqBo to fsc-service and
 * reads the reply as a PayCenterRspBo carrying BaseRspInfoBO. The approve client sends this same
 * body type.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.web.bo.req.MerchantInfoApproveManagerReqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The path resolves to PAYMENT_GROUP_DEV/2.0.0/<this interface's full name>/merchantApproveReject,
 * so only this mapping separates the call from the approve endpoint.
 */
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConMerchantInfoMMerchantApproveRejectWebService")
@TempServiceInfo(version = "2.0.0",group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
public interface ConMerchantInfoMMerchantApproveRejectWebService {
    /**
     * 商户审批驳回
     *
     * @param req
     * @return
     */
    @PostMapping(value = "merchantApproveReject")
    PayCenterRspBo<BaseRspInfoBO> merchantApproveReject(@RequestBody MerchantInfoApproveManagerReqBo req);
}
