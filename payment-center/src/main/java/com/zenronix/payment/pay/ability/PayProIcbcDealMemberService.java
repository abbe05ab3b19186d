/*
 * Declares a Spring Cloud OpenFeign client for the service registered as "pay", so callers can
 * invoke member handling remotely through an ordinary interface call, with the group and version
 * strings repeated in the mapping path.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProDealMemberReqBO;
import com.zenronix.payment.pay.ability.bo.PayProDealMemberRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * ICBC-ability-储蓄会员处理服务
 *
 */
@TempServiceInfo(group = "PAY_GROUP_LOCAL", version = "2.0-SNAPSHOT", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "pay")
@RequestMapping(value = "PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.ability.PayProIcbcDealMemberService")
public interface PayProIcbcDealMemberService {

    // The request object is sent as the JSON body of a POST to dealMember, and the reply body is
    // read back as PayProDealMemberRspBO.
    @PostMapping("dealMember")
    public PayProDealMemberRspBO dealMember(@RequestBody PayProDealMemberReqBO payProDealMemberReqBO);


}
