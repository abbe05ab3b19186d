/*
 * Declares a Spring Cloud OpenFeign client for the "pay" service, exposing one member query that
 * posts a request object and returns the remote reply.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.IcbcMemberQryServiceReqBO;
import com.zenronix.payment.pay.ability.bo.IcbcMemberQryServiceRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The target is found by the service name "pay", so the path prefix below must match what the
 * provider exposes for this group and version.
 */
@FeignClient("pay")
@TempServiceInfo(version = "2.0-SNAPSHOT",invokeTypes = ServiceInvokeType.SpringCloud,group ="PAY_GROUP_LOCAL")
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.ability.IcbcMemberQryService")
public interface IcbcMemberQryService {
    /**
     * The request object is sent as the POST body to the class path plus "qryMember", and the
     * reply is decoded into the response object.
     */
    @PostMapping(value = "qryMember")
    IcbcMemberQryServiceRspBO qryMember(@RequestBody IcbcMemberQryServiceReqBO reqBO);
}
