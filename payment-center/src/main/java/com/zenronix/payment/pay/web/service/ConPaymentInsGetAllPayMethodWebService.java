package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.web.bo.req.QueryPaymentInsPayMethodWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.PaymentInsPayMethodRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 查询支付方式服务
 *
 */
@FeignClient(value = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConPaymentInsGetAllPayMethodWebService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
public interface ConPaymentInsGetAllPayMethodWebService {

    /**
     * 服务描述：查询支付方式
     */
    @PostMapping(value = "getAllPayMethod")
    PayCenterRspBo<PaymentInsPayMethodRspBo> getAllPayMethod(@RequestBody QueryPaymentInsPayMethodWebReqBo reqBo);
}
