/*
 * Serves a POST endpoint that fetches payment institutions with their pay methods and parameters
 * through QueryPaymentInsListWebService, then prunes that result in place before returning it.
 * Each pay method whose status is "0" is removed, and then any institution left with no pay
 * methods is removed too. The pruned result is wrapped in a PayCenterRspBo whose code and
 * description are copied from the delegate's response, and any exception raised along the way is
 * rethrown as a BusinessException.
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
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 查询支付机构参数和支付方式服务
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/"
    + "com.zenronix.payment.pay.web.service.ConMerchantInfoMQueryMerchantPaymentInsParaAndPaymethodWebService")
public class ConMerchantInfoMQueryMerchantPaymentInsParaAndPaymethodWebServiceImpl
    implements ConMerchantInfoMQueryMerchantPaymentInsParaAndPaymethodWebService {

    private static final Logger log =
        LoggerFactory.getLogger(ConMerchantInfoMQueryMerchantPaymentInsParaAndPaymethodWebServiceImpl.class);
    /**
     * 支付方式状态：0停用
     */
    private static final String PAY_METHOD_STATUS_STOP = "0";

    @Autowired
    private QueryPaymentInsListWebService queryPaymentInsListWebService;

    @Override
    @PostMapping(value = "queryMerchantPaymentInsParaAndPayMethod")
    public PayCenterRspBo<QueryPaymentInsListWebRspBo> queryMerchantPaymentInsParaAndPayMethod(@RequestBody QueryPaymentInsPayMethodWebReqBo reqBo) {
        log.info("进入商户管理服务  ->  当前方法：查询支付机构支付方式支付参数");
        try {
            PayCenterRspBo<QueryPaymentInsListWebRspBo> payCenterRspBo =
                new PayCenterRspBo<QueryPaymentInsListWebRspBo>();
            // The response starts with failure code 8888. Only the null-request branch returns it
            // unchanged, because a completed call overwrites both fields from the delegate.
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("入参对象不能为空");
                return payCenterRspBo;
            }
            QueryPaymentInsListWebRspBo rsp = queryPaymentInsListWebService.queryPaymentIns(reqBo);

            // 剔除已停用的支付方式，并剔除没有剩余支付方式的支付机构
            Iterator<PaymentInsMethodParaBo> paymentInsIterator = rsp.getPaymentInsList().iterator();
            // Removal goes through Iterator.remove so both lists can shrink during the walk
            // without a ConcurrentModificationException. For example, an institution with method
            // statuses "1" and "0" keeps one method, and an institution whose only method has
            // status "0" is dropped.
            while (paymentInsIterator.hasNext()) {
                PaymentInsMethodParaBo paymentInsParaBo = paymentInsIterator.next();
                Iterator<CodePayMethodStr> payMethodStrIterator = paymentInsParaBo.getPayMethodList().iterator();
                while (payMethodStrIterator.hasNext()) {
                    CodePayMethodStr paraBo = payMethodStrIterator.next();
                    // The constant comes first, so a null status compares false and that method is
                    // kept.
                    if (PAY_METHOD_STATUS_STOP.equals(paraBo.getPayMethodStatus())) {
                        payMethodStrIterator.remove();
                    }
                }
                if (paymentInsParaBo.getPayMethodList().size() <= 0) {
                    paymentInsIterator.remove();
                }
            }
            payCenterRspBo.setData(rsp);
            payCenterRspBo.setRespCode(rsp.getRspCode());
            payCenterRspBo.setRespDesc(rsp.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            // Anything thrown above, whether by the delegate or by the pruning loop, leaves as
            // this exception with the original message instead of as a response object.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
