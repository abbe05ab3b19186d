package com.zenronix.payment.pay.web.service;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.web.bo.PCodePayMethodBoStr;
import com.zenronix.payment.pay.web.bo.req.QueryPaymentInsPayMethodWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.PaymentInsPayMethodRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 查询支付机构的支付方式
 */
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.QueryPaymentInsPayMethodWebService")
@TempServiceInfo(invokeTypes = {ServiceInvokeType.SpringCloud}, group = "PAYMENT_GROUP_DEV", version = "2.0.0")
public interface QueryPaymentInsPayMethodWebService {

    /**
     * 分页查询支付机构的支付方式
     *
     * @param reqBo
     * @return
     */
    @PostMapping(value = "queryPayMethodOfPaymentWithPage")
    RspPage<PCodePayMethodBoStr> queryPayMethodOfPaymentWithPage(@RequestBody QueryPaymentInsPayMethodWebReqBo reqBo);

    /**
     * 查询全部支付方式
     *
     * @param reqBo
     * @return
     */
    @PostMapping(value = "queryAllPayMethod")
    PaymentInsPayMethodRspBo queryAllPayMethod(@RequestBody QueryPaymentInsPayMethodWebReqBo reqBo);

}
