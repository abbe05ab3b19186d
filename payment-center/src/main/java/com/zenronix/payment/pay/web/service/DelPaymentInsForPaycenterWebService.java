/*
 * Feign client grouping three deletions on fsc-service for payment institutions: the institution's
 * base info, its trade-limit configuration, and its link to payment methods. Each call posts its
 * own request type and returns a BaseRspInfoBO status. No order between the three calls is
 * enforced here.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.web.bo.req.DelPaymentInsForPaycenterWebServiceReqBo;
import com.zenronix.payment.pay.web.bo.req.DelPaymentInsPayMethodWebReqBo;
import com.zenronix.payment.pay.web.bo.req.DelPaymentInsPayRuleParaWebReqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * All three methods share this class-level path, so each endpoint is that path plus its mapping
 * value, for example .../DelPaymentInsForPaycenterWebService/deletePaymentInsPayRulePara.
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.DelPaymentInsForPaycenterWebService")
public interface DelPaymentInsForPaycenterWebService {
    /**
     * 支付机构删除服务
     */
    @PostMapping(value = "deletePaymentInsBaseInfo")
    BaseRspInfoBO deletePaymentInsBaseInfo(@RequestBody DelPaymentInsForPaycenterWebServiceReqBo reqBo);


    /**
     * 删除交易限额配置
     */
    @PostMapping(value = "deletePaymentInsPayRulePara")
    BaseRspInfoBO deletePaymentInsPayRulePara(@RequestBody DelPaymentInsPayRuleParaWebReqBo reqBo);

    /**
     * 删除渠道机构关联支付
     */
    @PostMapping(value = "deletePaymentInsPayMethod")
    BaseRspInfoBO deletePaymentInsPayMethod(@RequestBody DelPaymentInsPayMethodWebReqBo reqBo);

}
