/*
 * Serves a POST endpoint that returns one page of payment-method records for a payment
 * institution. It presets a response with failure code 8888 and description 失败. It returns that
 * response early when the request is null or carries no institution ID. Otherwise it forwards the
 * request to the injected pay-method query service. On success the returned page is stored as data
 * and the code becomes 0000; any exception is rethrown as a BusinessException with the
 * interface-error code.
 */
package com.zenronix.payment.pay.service.impl;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.PCodePayMethodBoStr;
import com.zenronix.payment.pay.web.bo.req.QueryPaymentInsPayMethodWebReqBo;
import com.zenronix.payment.pay.web.service.ConPaymentInsQueryPaymentPayMethodWithPageWebService;
import com.zenronix.payment.pay.web.service.QueryPaymentInsPayMethodWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 分页查询支付机构支付方式信息
 */
@RestController
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConPaymentInsQueryPaymentPayMethodWithPageWebService")
public class ConPaymentInsQueryPaymentPayMethodWithPageWebServiceImpl implements ConPaymentInsQueryPaymentPayMethodWithPageWebService {
    private static final Logger log = LoggerFactory.getLogger(ConPaymentInsQueryPaymentPayMethodWithPageWebServiceImpl.class);

    /**
     * Injected delegate that runs the actual paged query; this class only validates the request
     * and wraps the result.
     */
    @Autowired
    private QueryPaymentInsPayMethodWebService queryPaymentInsPayMethodWebService;

    /**
     * @return com.zenronix.payment.pay.bo.PayPageRspBo<com.ohaotian.plugin.base.bo.RspPage<com.zenronix.payment.pay.web.bo.PCodePayMethodBoStr>>
     */
    @PostMapping("queryPaymentPayMethodWithPage")
    public PayPageRspBo<RspPage<PCodePayMethodBoStr>> queryPaymentPayMethodWithPage(@RequestBody QueryPaymentInsPayMethodWebReqBo reqBo) {
        log.info("进入支付机构管理服务  ->  当前方法：分页查询支付机构支付方式信息");
        try {
            PayPageRspBo<RspPage<PCodePayMethodBoStr>> payCenterRspBo = new PayPageRspBo();
            payCenterRspBo.setRespDesc("失败");
            payCenterRspBo.setRespCode("8888");

            if (reqBo == null ){
                payCenterRspBo.setRespDesc("修改支付机构支付方式入参不能为空");
                return payCenterRspBo;
            }
            // Null and the empty string both count as a missing institution ID, and either returns
            // the preset 8888 response.
            if (StringUtils.isEmpty(reqBo.getPaymentInsId())){
                payCenterRspBo.setRespDesc("支付机构ID不能为空");
                return payCenterRspBo;
            }

            RspPage<PCodePayMethodBoStr> retBo = queryPaymentInsPayMethodWebService.queryPayMethodOfPaymentWithPage(reqBo);
            payCenterRspBo.setData(retBo);
            payCenterRspBo.setRespCode("0000");
            payCenterRspBo.setRespDesc("成功");

            return payCenterRspBo;
        }catch (Exception e){
            // Any exception raised in the try block, such as one from the query service, is
            // rewrapped here with its message.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
