/*
 * Declares a Spring Cloud OpenFeign client for the service registered as "pay", so callers invoke
 * the cancellation over HTTP instead of locally.
 */
package com.zenronix.payment.pay.comb;

import com.zenronix.payment.pay.busi.bo.PayHcxCancelReqBO;
import com.zenronix.payment.pay.busi.bo.PayHcxCancelRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 撤单服务
 */
@TempServiceInfo(version = "2.0-SNAPSHOT", group = "PAY_GROUP_LOCAL", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "pay")
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.comb.PayHcxCancelIssueService")
public interface PayHcxCancelIssueService {
    /**
     * The request object is sent as a JSON body in a POST to the class-level mapping path followed
     * by "dealCancel". The reply is read back into the response object, so the path must match the
     * server's endpoint.
     */
    @PostMapping("dealCancel")
    PayHcxCancelRspBO dealCancel(@RequestBody PayHcxCancelReqBO reqBO);
}
