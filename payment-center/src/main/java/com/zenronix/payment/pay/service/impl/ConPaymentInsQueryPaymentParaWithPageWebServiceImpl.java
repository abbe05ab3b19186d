/*
 * Serves a POST endpoint that returns one page of payment-parameter records for a single payment
 * institution. The handler first builds a response preset to failure code 8888. It returns that
 * preset early when the request is null or has no institution ID. Otherwise it passes the request
 * to the injected query service, and the returned page becomes the data under code 0000.
 * Exceptions are rethrown as a BusinessException.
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
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 分页查询支付机构支付参数信息
 */
@RestController
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConPaymentInsQueryPaymentParaWithPageWebService")
public class ConPaymentInsQueryPaymentParaWithPageWebServiceImpl implements ConPaymentInsQueryPaymentParaWithPageWebService {
    private static final Logger log = LoggerFactory.getLogger(ConPaymentInsQueryPaymentParaWithPageWebServiceImpl.class);

    @Autowired
    private QueryPaymentInfParaWebService queryPaymentInfParaWebService;

    /**
     * @return com.zenronix.payment.pay.bo.PayPageRspBo<com.ohaotian.plugin.base.bo.RspPage<com.zenronix.payment.pay.web.bo.PayRuleParaBoStr>>
     */
    @PostMapping("queryPaymentParaWithPage")
    public PayPageRspBo<RspPage<PayRuleParaBoStr>> queryPaymentParaWithPage(@RequestBody QueryPaymentInfParaWebReqBo reqBo) {
        log.info("进入支付机构管理服务  ->  当前方法：分页查询支付机构支付参数信息");
        try {
            PayPageRspBo<RspPage<PayRuleParaBoStr>> payCenterRspBo = new PayPageRspBo();
            // Failure values are preset so that each early return below reports code 8888 and only
            // has to replace the description.
            payCenterRspBo.setRespDesc("失败");
            payCenterRspBo.setRespCode("8888");

            if (reqBo == null ){
                payCenterRspBo.setRespDesc("查询支付机构支付方式入参不能为空");
                return payCenterRspBo;
            }
            // Spring's isEmpty counts both null and "" as missing, so either value ends the
            // request here.
            if (StringUtils.isEmpty(reqBo.getPaymentInsId())){
                payCenterRspBo.setRespDesc("支付机构ID不能为空");
                return payCenterRspBo;
            }

            RspPage<PayRuleParaBoStr> retBo = queryPaymentInfParaWebService.queryPayMethodOfPaymentWithPage(reqBo);
            payCenterRspBo.setData(retBo);
            // Code 0000 is set only after the query service returns without throwing.
            payCenterRspBo.setRespCode("0000");
            payCenterRspBo.setRespDesc("成功");

            return payCenterRspBo;
        }catch (Exception e){
            // Catches any exception raised in the try block, including service failures, and
            // carries only its message under the interface-error code.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
