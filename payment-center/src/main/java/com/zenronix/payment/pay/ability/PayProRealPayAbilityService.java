/*
 * Feign client for the special-business real payment service on fsc-service. Its @DocInterface
 * lists the server-side sequence: validate input, check the business system and merchant, verify
 * the order by outOrderId, load the payment method and merchant parameters, call the third-party
 * institution, update p_order_pay_trans on success, and build the reply.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProRealPayAbilityServiceReqBo;
import com.zenronix.payment.pay.ability.bo.PayProRealPayAbilityServiceRspBo;
import com.zenronix.utils.generatedoc.annotation.DocInterface;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @Description: 特殊业务-实付服务
 */

@DocInterface(value = "支付中心-特殊业务-实付服务",logic = {
        "1.入参校验",
        "2.校验业务系统及商户",
        "3.根据outOrderId校验订单信息，判断是否可已发起实付",
        "4.查询与此订单相关的信息（支付方式，支付商户参数等）",
        "5.调用实现类向第三方支付机构发起实付",
        "6.如果成功，更新p_order_pay_trans等相关信息表",
        "7.组装出参返回结果"
})
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProRealPayAbilityService")
public interface PayProRealPayAbilityService {

    // A single POST to dealRealPay triggers that whole sequence on the server.
    @PostMapping("dealRealPay")
    PayProRealPayAbilityServiceRspBo dealRealPay(@RequestBody PayProRealPayAbilityServiceReqBo payProRealPayAbilityServiceReqBo);
}
