/*
 * Serves a POST endpoint that pages through payment institution records. It rewrites a zero page
 * number to the first page, logs the request as JSON and delegates the query to the injected
 * service. The returned RspPage is wrapped in a PayPageRspBo with a fixed success code, and
 * exceptions from the query become a BusinessException.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.QueryPaymentInsWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.PaymentInsWebRspBo;
import com.zenronix.payment.pay.web.service.ConPaymentInsQueryPaymentInfoWebService;
import com.zenronix.payment.pay.web.service.QueryPaymentInsWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 获取支付机构信息实现类
 */
@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConPaymentInsQueryPaymentInfoWebService")
public class ConPaymentInsQueryPaymentInfoWebServiceImpl implements ConPaymentInsQueryPaymentInfoWebService {
    private static final Logger log = LoggerFactory.getLogger(ConPaymentInsQueryPaymentInfoWebServiceImpl.class);
    @Autowired
    private QueryPaymentInsWebService queryPaymentInsWebService;
    @Override
    @PostMapping("queryPaymentInfo")
    public PayPageRspBo<RspPage<PaymentInsWebRspBo>> queryPaymentInfo(@RequestBody QueryPaymentInsWebReqBo reqBo) {
        log.info("进入支付机构管理服务  ->  当前方法：获取支付机构信息");

        // A page number of 0 is rewritten to 1 before the request is logged and passed on; for
        // example, pageNo 0 is queried as pageNo 1. Any other value, negatives included, is left
        // as it is.
        if (reqBo.getPageNo() == 0) {
            reqBo.setPageNo(1);
        }

        // Logged after the page default is applied, so the log shows the request exactly as the
        // query service receives it.
        log.info("入参："+JSON.toJSONString(reqBo));

        try {
            RspPage<PaymentInsWebRspBo> retBo = queryPaymentInsWebService.queryPaymentInfo(reqBo);
            PayPageRspBo<RspPage<PaymentInsWebRspBo>> payCenterRspBo = new PayPageRspBo<>();
            payCenterRspBo.setData(retBo);
            // Success is set whenever the delegate returns without throwing, even when retBo is
            // null or an empty page.
            payCenterRspBo.setRespCode("0000");
            payCenterRspBo.setRespDesc("成功");
            return payCenterRspBo;
        } catch (Exception e) {
            // The BusinessException carries only the original message, not the original exception.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }

    }
}
