/*
 * Serves a POST endpoint that returns payment-institution IDs and names. It takes no input, calls
 * the injected payment-institution query service once, and wraps that service's response in a
 * PayCenterRspBo with the service's own code and name. Success or failure is therefore decided by
 * the service. Any exception, including one caused by a null response, is rethrown as a
 * BusinessException.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.rsp.QueryPaymentInsWebRspBo;
import com.zenronix.payment.pay.web.service.ConPaymentInsGetAllPayIdAndNameWebService;
import com.zenronix.payment.pay.web.service.QueryPaymentInsWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>类说明：公用 - 调度个服务（前端）进行方法的转换与调度（获取所有支付机构的Id和名称）</p>
 */
@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConPaymentInsGetAllPayIdAndNameWebService")
public class ConPaymentInsGetAllPayIdAndNameWebServiceImpl implements ConPaymentInsGetAllPayIdAndNameWebService {

    private static final Logger log = LoggerFactory.getLogger(ConPaymentInsGetAllPayIdAndNameWebServiceImpl.class);
    @Autowired
    private QueryPaymentInsWebService queryPaymentInsWebService;

    @PostMapping("getAllPayIdAndName")
    public PayCenterRspBo<QueryPaymentInsWebRspBo> getAllPayIdAndName() {
        log.info("进入支付机构管理服务  ->  当前方法：获取所有支付机构的Id和名称");
        try {
            QueryPaymentInsWebRspBo queryPaymentInsRspBo = queryPaymentInsWebService.queryPaymentIdAndName();
            PayCenterRspBo<QueryPaymentInsWebRspBo> payCenterRspBo = new PayCenterRspBo<>();
            payCenterRspBo.setData(queryPaymentInsRspBo);
            // Reading the code from the response means a null response throws here and is
            // converted in the catch below.
            payCenterRspBo.setRespCode(queryPaymentInsRspBo.getRspCode());
            payCenterRspBo.setRespDesc(queryPaymentInsRspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            // Only the message is passed on, so the original exception object does not travel with
            // the BusinessException.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
