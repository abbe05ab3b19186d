/*
 * Feign client for the qryList query of PayProWebQryCanRefunded records: one POST to "fsc-service"
 * returns a page wrapper holding the result rows.
 */
package com.zenronix.payment.pay.ability;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.ability.bo.PayProWebQryCanRefundedAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProWebQryCanRefundedAbilityRspBo;
import com.zenronix.payment.pay.bo.PayPageRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The path repeats the group and version from the annotation above as its leading segments,
 * followed by the interface name.
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProWebQryCanRefundedAbilityService")
public interface PayProWebQryCanRefundedAbilityService {
    // Feign decodes against the full generic return type, so the nested RspPage of
    // PayProWebQryCanRefundedAbilityRspBo tells the decoder how to build each row; a raw type here
    // would lose that element type.
    @PostMapping("qryList")
    PayPageRspBo<RspPage<PayProWebQryCanRefundedAbilityRspBo>> qryList(@RequestBody PayProWebQryCanRefundedAbilityReqBo reqBo);
}
