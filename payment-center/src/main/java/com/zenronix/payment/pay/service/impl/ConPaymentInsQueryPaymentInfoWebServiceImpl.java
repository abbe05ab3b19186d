/*
 * Exposes a POST endpoint that returns one page of payment-institution records. It changes a page
 * number of 0 to 1, logs the adjusted request and passes it to
 * QueryPaymentInsWebService.queryPaymentInfo. The resulting RspPage is wrapped in a PayPageRspBo
 * that is always marked "0000"/"成功" once the query returns. Exceptions raised inside the try block
 * become BusinessException.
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
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description： 获取支付机构信息服务
 */
@RestController
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/"
        + "com.zenronix.payment.pay.web.service.ConPaymentInsQueryPaymentInfoWebService")
public class ConPaymentInsQueryPaymentInfoWebServiceImpl implements ConPaymentInsQueryPaymentInfoWebService {
    private static final Logger log = LoggerFactory.getLogger(ConPaymentInsQueryPaymentInfoWebServiceImpl.class);

    @Autowired
    private QueryPaymentInsWebService queryPaymentInsWebService;

    @PostMapping("queryPaymentInfo")
    @Override
    public PayPageRspBo<RspPage<PaymentInsWebRspBo>> queryPaymentInfo(@RequestBody QueryPaymentInsWebReqBo reqBo) {
        log.info("进入支付机构管理服务  ->  当前方法：获取支付机构信息");
        // A page number of 0 is changed to 1, so requests for page 0 and page 1 return the same
        // page. Every other value, including a negative one, passes through unchanged. This step
        // runs before the try, so anything it throws is not wrapped.
        if (reqBo.getPageNo()==0) {
            reqBo.setPageNo(1);
        }
        // Logged after the adjustment, so the log shows the page number that is actually queried.
        log.info("入参：" + JSON.toJSONString(reqBo));
        try {
            // 处理分页查询
            RspPage<PaymentInsWebRspBo> retBo = queryPaymentInsWebService.queryPaymentInfo(reqBo);
            PayPageRspBo<RspPage<PaymentInsWebRspBo>> payCenterRspBo = new PayPageRspBo<>();
            payCenterRspBo.setData(retBo);
            // The status is fixed rather than taken from the result, so an empty page is still
            // reported as success.
            payCenterRspBo.setRespCode("0000");
            payCenterRspBo.setRespDesc("成功");
            return payCenterRspBo;

        } catch (Exception e) {
            // Exceptions from the paged query are re-raised as BusinessException with only their
            // message.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
