/*
 * Serves a POST endpoint that fetches payment institutions with their pay methods through
 * QueryPaymentInsListWebService, then prunes the result before returning it. Pay methods whose
 * status equals PAY_METHOD_STATUS_STOP are removed, and any institution left with no pay methods
 * is dropped. Callers therefore see only institutions that still have at least one method not in
 * that status. The response code and description are copied from the downstream result, a null
 * request short-circuits with failure code 8888, and exceptions are rethrown as BusinessException.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.CodePayMethodStr;
import com.zenronix.payment.pay.web.bo.PaymentInsMethodParaBo;
import com.zenronix.payment.pay.web.bo.req.QueryPaymentInsPayMethodWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryPaymentInsListWebRspBo;
import com.zenronix.payment.pay.web.service.ConMerchantInfoMQueryMerchantPaymentInsParaAndPaymethodWebService;
import com.zenronix.payment.pay.web.service.QueryPaymentInsListWebService;

import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 功  能： 商户信息管理  ->  查询支付机构支付方式支付参数
 */
@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConMerchantInfoMQueryMerchantPaymentInsParaAndPaymethodWebService")
public class ConMerchantInfoMQueryMerchantPaymentInsParaAndPaymethodWebServiceImpl implements
        ConMerchantInfoMQueryMerchantPaymentInsParaAndPaymethodWebService {

    private static final Logger log = LoggerFactory.getLogger(ConMerchantInfoMQueryMerchantPaymentInsParaAndPaymethodWebServiceImpl.class);
    /**
     * Status value compared with each pay method's status; methods that match are filtered out of
     * the response.
     */
    private static final String PAY_METHOD_STATUS_STOP = "0";   //关闭
    @Autowired
    private QueryPaymentInsListWebService queryPaymentInsListWebService;

    @PostMapping("queryMerchantPaymentInsParaAndPayMethod")
    public PayCenterRspBo<QueryPaymentInsListWebRspBo> queryMerchantPaymentInsParaAndPayMethod(@RequestBody QueryPaymentInsPayMethodWebReqBo reqBo){
        log.info("进入商户管理服务  ->  当前方法：查询支付机构支付方式支付参数");

        try {
            PayCenterRspBo<QueryPaymentInsListWebRspBo> payCenterRspBo = new PayCenterRspBo<QueryPaymentInsListWebRspBo>();
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");

            if(reqBo == null){
                // A missing body returns code 8888 with an explanatory message, and the downstream
                // service is not called.
                payCenterRspBo.setRespDesc("入参对象不能为空");
                return payCenterRspBo;
            }

            QueryPaymentInsListWebRspBo rsp = queryPaymentInsListWebService.queryPaymentIns(reqBo);

            // 移除状态为"0"的支付方式，以及没有剩余支付方式的支付机构
            Iterator<PaymentInsMethodParaBo> paymentInsIterator = rsp.getPaymentInsList().iterator();
            // Removals go through the iterators, which change the lists held by rsp in place.
            // Removing through the list itself while iterating would throw
            // ConcurrentModificationException on the JDK's standard list types.
            while (paymentInsIterator.hasNext()) {
                PaymentInsMethodParaBo paymentInsParaBo = paymentInsIterator.next();

                Iterator<CodePayMethodStr> payMethodStrIterator = paymentInsParaBo.getPayMethodList().iterator();
                while (payMethodStrIterator.hasNext()) {
                    CodePayMethodStr paraBo = payMethodStrIterator.next();
                    // Calling equals on the constant means a null status does not throw; a method
                    // with a null status is kept.
                    if (PAY_METHOD_STATUS_STOP.equals(paraBo.getPayMethodStatus())) {
                        payMethodStrIterator.remove();
                    }
                }

                // This check runs after the inner loop, so it sees the pruned list. An institution
                // with one stopped method and one with any other status keeps one method and
                // survives. One whose methods are all stopped ends up empty and is removed.
                if (paymentInsParaBo.getPayMethodList().size() <= 0) {
                    paymentInsIterator.remove();
                }
            }

            payCenterRspBo.setData(rsp);
            // No fixed success code is set here: code and description come from the downstream
            // result's rspCode and rspName.
            payCenterRspBo.setRespCode(rsp.getRspCode());
            payCenterRspBo.setRespDesc(rsp.getRspName());

            return payCenterRspBo;
        }catch (Exception e) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }

    }
}
