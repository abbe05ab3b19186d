/*
 * Feign client for editing payment institutions on fsc-service, split into three calls: base info,
 * pay-rule parameters and pay methods. Each call sends its own request type in the POST body and
 * returns a matching BoStr object. The calls share no client-side state, so the client imposes no
 * order between them.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.web.bo.PCodePayMethodBoStr;
import com.zenronix.payment.pay.web.bo.PayRuleParaBoStr;
import com.zenronix.payment.pay.web.bo.PaymentInsBoStr;
import com.zenronix.payment.pay.web.bo.req.UpdatePaymentBaseInfoReqBo;
import com.zenronix.payment.pay.web.bo.req.UpdatePaymentPayMethodWebReqBo;
import com.zenronix.payment.pay.web.bo.req.UpdatePaymentPayRuleParaWebReqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The prefix is built like the sibling clients' prefixes, from group, version and the fully
 * qualified interface name.
 */
@FeignClient(
        name = "fsc-service",
        path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.UpdatePaymentInsForPaycenterWebService"
)
@TempServiceInfo(
        group = "PAYMENT_GROUP_DEV",
        version = "2.0.0",
        invokeTypes = {ServiceInvokeType.SpringCloud}
)
public interface UpdatePaymentInsForPaycenterWebService {

    // The result is read as PaymentInsBoStr, so that type must match the body the server returns.
    @PostMapping("updatePaymentInsBaseInfo")
    public PaymentInsBoStr updatePaymentInsBaseInfo(@RequestBody UpdatePaymentBaseInfoReqBo updatePaymentBaseInfoReqBo);


    // Pay-rule parameters go in UpdatePaymentPayRuleParaWebReqBo, and the reply is bound to
    // PayRuleParaBoStr.
    @PostMapping("updatePaymentPayRulePara")
    public PayRuleParaBoStr updatePaymentPayRulePara(@RequestBody UpdatePaymentPayRuleParaWebReqBo updatePaymentPayRuleParaWebReqBo);

    // Pay methods use their own request type, and the reply is bound to PCodePayMethodBoStr.
    @PostMapping("updatePaymentPayMethod")
    public PCodePayMethodBoStr updatePaymentPayMethod(@RequestBody UpdatePaymentPayMethodWebReqBo updatePaymentPayMethodWebReqBo);
}
