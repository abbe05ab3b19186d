/*
 * Handles a POST endpoint that pages through the payment parameters of one payment institution.
 * The response starts preset to failure code 8888 with a failure description, so each validation
 * exit only needs to replace the description. The request must be non-null and carry a non-empty
 * payment institution id before the injected parameter query service is called. Only a completed
 * query switches the response to 0000 and a success description.
 */
package com.zenronix.payment.pay.service.impl;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.PayRuleParaBoStr;
import com.zenronix.payment.pay.web.bo.req.QueryPaymentInfParaWebReqBo;
import com.zenronix.payment.pay.web.service.ConPaymentInsQueryPaymentParaWithPageWebService;
import com.zenronix.payment.pay.web.service.QueryPaymentInfParaWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 根据支付机构编号分页查询支付参数
 */
@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConPaymentInsQueryPaymentParaWithPageWebService")
public class ConPaymentInsQueryPaymentParaWithPageWebServiceImpl implements ConPaymentInsQueryPaymentParaWithPageWebService {

    private static final Logger log = LoggerFactory.getLogger(ConPaymentInsQueryPaymentParaWithPageWebServiceImpl.class);
    @Autowired
    private QueryPaymentInfParaWebService queryPaymentInfParaWebService;
    @Override
    @PostMapping("queryPaymentParaWithPage")
    public PayPageRspBo<RspPage<PayRuleParaBoStr>> queryPaymentParaWithPage(@RequestBody QueryPaymentInfParaWebReqBo reqBo) {
        log.info("进入支付机构管理服务  ->  当前方法：分页查询支付机构支付参数信息");

        try {
            PayPageRspBo<RspPage<PayRuleParaBoStr>> payCenterRspBo = new PayPageRspBo<>();
            // This default failure pair is what the early returns below rely on, so the caller
            // sees 8888 without each branch setting the code.
            payCenterRspBo.setRespDesc("失败");
            payCenterRspBo.setRespCode("8888");
            // The check sits inside the try but returns normally, so a null request yields a
            // failure response rather than an exception.
            if (reqBo == null){
                payCenterRspBo.setRespDesc("查询支付机构支付方式入参不能为空");
                return payCenterRspBo;
            }
            // StringUtils.isEmpty treats both null and "" as missing. A whitespace-only id such as
            // " " passes and reaches the query.
            if (StringUtils.isEmpty(reqBo.getPaymentInsId())){
                payCenterRspBo.setRespDesc("支付机构ID不能为空");
                return payCenterRspBo;
            }

            // The delegate receives the request unchanged, including its page number; unlike
            // queryPaymentInfo, no paging default is applied here.
            RspPage<PayRuleParaBoStr> retBo = queryPaymentInfParaWebService.queryPayMethodOfPaymentWithPage(reqBo);
            payCenterRspBo.setData(retBo);
            payCenterRspBo.setRespCode("0000");
            payCenterRspBo.setRespDesc("成功");
            return payCenterRspBo;
        } catch (Exception e) {
            // Failures inside the delegate surface as a BusinessException with the original
            // message, not as an 8888 response.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }

    }
}
