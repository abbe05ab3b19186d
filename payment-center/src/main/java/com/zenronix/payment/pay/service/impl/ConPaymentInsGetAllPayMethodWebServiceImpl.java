/*
 * Exposes a POST endpoint that returns payment-method information for the given query. The request
 * body is passed to QueryPaymentInsPayMethodWebService.queryAllPayMethod with no null check or
 * validation. The PaymentInsPayMethodRspBo it returns becomes the data of a PayCenterRspBo, along
 * with its code and description. Exceptions raised inside the try block are rethrown as
 * BusinessException.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.QueryPaymentInsPayMethodWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.PaymentInsPayMethodRspBo;
import com.zenronix.payment.pay.web.service.ConPaymentInsGetAllPayMethodWebService;
import com.zenronix.payment.pay.web.service.QueryPaymentInsPayMethodWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description：获取所有支付方式信息服务
 */
@RestController
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/"
        + "com.zenronix.payment.pay.web.service.ConPaymentInsGetAllPayMethodWebService")
public class ConPaymentInsGetAllPayMethodWebServiceImpl implements ConPaymentInsGetAllPayMethodWebService {
    private static final Logger log = LoggerFactory.getLogger(ConPaymentInsGetAllPayMethodWebServiceImpl.class);

    /**
     * Backend service that performs the payment-method lookup; this class only wraps its result.
     */
    @Autowired
    private QueryPaymentInsPayMethodWebService queryPaymentInsPayMethodWebService;

    /**
     * The full route is the class-level path followed by /getAllPayMethod.
     */
    @PostMapping("getAllPayMethod")
    @Override
    public PayCenterRspBo<PaymentInsPayMethodRspBo> getAllPayMethod(@RequestBody QueryPaymentInsPayMethodWebReqBo reqBo) {
        log.info("进入支付机构管理服务  ->  当前方法：获取所有支付方式信息");
        try {
            // The envelope is created before the backend call and has no default code, so it is
            // filled only from the call's result.
            PayCenterRspBo<PaymentInsPayMethodRspBo> payCenterRspBo = new PayCenterRspBo<>();
            // 调用后台处理，并返回处理信息
            PaymentInsPayMethodRspBo queryPaymentInsRspBo = queryPaymentInsPayMethodWebService.queryAllPayMethod(reqBo);
            payCenterRspBo.setData(queryPaymentInsRspBo);
            // The reply mirrors the backend's code and name. A null result throws here and is
            // caught below.
            payCenterRspBo.setRespCode(queryPaymentInsRspBo.getRspCode());
            payCenterRspBo.setRespDesc(queryPaymentInsRspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            // Any failure raised inside the try reaches the caller as a BusinessException carrying
            // the interface-error key and the original message.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }

}
