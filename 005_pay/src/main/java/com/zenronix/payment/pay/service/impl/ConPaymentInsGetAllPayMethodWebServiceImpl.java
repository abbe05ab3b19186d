/*
 * Exposes an HTTP POST endpoint that returns all payment methods. It passes the request to the
 * injected pay-method query service and wraps that result in a PayCenterRspBo. The response code
 * and description are copied from the delegate's own result rather than fixed here. Any exception
 * from the call or the copying becomes a BusinessException with the interface-service error code.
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
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 获取所有支付方式信息
 */
@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConPaymentInsGetAllPayMethodWebService")
public class ConPaymentInsGetAllPayMethodWebServiceImpl implements ConPaymentInsGetAllPayMethodWebService {
    private static final Logger log = LoggerFactory.getLogger(ConPaymentInsGetAllPayMethodWebServiceImpl.class);
    /**
     * The only collaborator, injected by Spring; the paged pay-method endpoint uses the same
     * service type.
     */
    @Autowired
    private QueryPaymentInsPayMethodWebService queryPaymentInsPayMethodWebService;
    @Override
    @PostMapping("getAllPayMethod")
    public PayCenterRspBo<PaymentInsPayMethodRspBo> getAllPayMethod(@RequestBody QueryPaymentInsPayMethodWebReqBo reqBo) {
        log.info("进入支付机构管理服务  ->  当前方法：获取所有支付方式信息");

        try {
            PayCenterRspBo<PaymentInsPayMethodRspBo> payCenterRspBo = new PayCenterRspBo<>();
            // reqBo is passed through with no check of any kind in this method.
            PaymentInsPayMethodRspBo queryPaymentInsRspBo = queryPaymentInsPayMethodWebService.queryAllPayMethod(reqBo);
            payCenterRspBo.setData(queryPaymentInsRspBo);
            // Code and description come from the delegate's result, so a failure it reports
            // reaches the caller unchanged. If the delegate returns null, this getter throws and
            // the catch below turns that into a BusinessException.
            payCenterRspBo.setRespCode(queryPaymentInsRspBo.getRspCode());
            payCenterRspBo.setRespDesc(queryPaymentInsRspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            // Only the message is kept; the original exception object is not passed to
            // BusinessException.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }

    }
}
