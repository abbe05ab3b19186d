/*
 * Exposes a POST endpoint that takes no request body and lists the ID and name of every payment
 * institution. It calls QueryPaymentInsWebService.queryPaymentIdAndName and wraps the
 * QueryPaymentInsWebRspBo in a PayCenterRspBo, copying the result's own code and description.
 * Exceptions raised inside the try block become BusinessException.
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
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description： 获取所有支付机构的Id和名称
 */
@RestController
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/"
        + "com.zenronix.payment.pay.web.service.ConPaymentInsGetAllPayIdAndNameWebService")
public class ConPaymentInsGetAllPayIdAndNameWebServiceImpl implements ConPaymentInsGetAllPayIdAndNameWebService {
    private static final Logger log = LoggerFactory.getLogger(ConPaymentInsGetAllPayIdAndNameWebServiceImpl.class);

    /**
     * Query service that is also used by the payment-info paging endpoint; here only its
     * ID-and-name lookup is called.
     */
    @Autowired
    private QueryPaymentInsWebService queryPaymentInsWebService;

    /**
     * The method takes no request body, so the response depends only on what the backend query
     * returns.
     */
    @PostMapping("getAllPayIdAndName")
    @Override
    public PayCenterRspBo<QueryPaymentInsWebRspBo> getAllPayIdAndName() {
        log.info("进入支付机构管理服务  ->  当前方法：获取所有支付机构的Id和名称");
        try {
            // 调用后台处理，并返回处理信息
            QueryPaymentInsWebRspBo queryPaymentInsRspBo = queryPaymentInsWebService.queryPaymentIdAndName();

            PayCenterRspBo<QueryPaymentInsWebRspBo> payCenterRspBo = new PayCenterRspBo<>();
            payCenterRspBo.setData(queryPaymentInsRspBo);
            // Success or failure is taken from the backend result. A null result would throw here
            // and be converted by the catch.
            payCenterRspBo.setRespCode(queryPaymentInsRspBo.getRspCode());
            payCenterRspBo.setRespDesc(queryPaymentInsRspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            // Any exception raised inside the try becomes a BusinessException keyed
            // RSP_CODE_INTFCE_SERVICE_ERROR that keeps only the message.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }

}
