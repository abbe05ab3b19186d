/*
 * Feign client for fsc-service that adds the parts of a payment-ins setup in separate POST calls:
 * base information, pay-rule parameters and pay methods. Only the base-information call has a
 * dedicated response type; the other two return the shared BaseRspInfoBO. The interface itself
 * imposes no order between the three calls.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.web.bo.req.AddPaymentBaseInfoReqBo;
import com.zenronix.payment.pay.web.bo.req.AddPaymentPayMethodWebReqBo;
import com.zenronix.payment.pay.web.bo.req.AddPaymentPayRuleParaWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.AddPaymentBaseInfoRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.AddPaymentInsForPaycenterWebService")
public interface AddPaymentInsForPaycenterWebService {

    // Posts base info to addPaymentInsBaseInfo and maps the reply into AddPaymentBaseInfoRspBo.
    @PostMapping(value = "addPaymentInsBaseInfo")
    AddPaymentBaseInfoRspBo addPaymentInsBaseInfo(@RequestBody AddPaymentBaseInfoReqBo reqBo);

    // Posts pay-rule parameters to addPaymentPayRulePara; the reply is read as BaseRspInfoBO.
    @PostMapping(value = "addPaymentPayRulePara")
    BaseRspInfoBO addPaymentPayRulePara(@RequestBody AddPaymentPayRuleParaWebReqBo reqBo);

    // Posts pay methods to addPaymentPayMethod; the reply is read as BaseRspInfoBO.
    @PostMapping(value = "addPaymentPayMethod")
    BaseRspInfoBO addPaymentPayMethod(@RequestBody AddPaymentPayMethodWebReqBo reqBo);
}
