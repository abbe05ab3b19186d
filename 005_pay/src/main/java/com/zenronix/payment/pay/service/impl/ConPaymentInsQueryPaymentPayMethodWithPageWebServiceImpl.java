/*
 * Provides a POST endpoint that returns one page of the pay methods set up for a given payment
 * institution, read through the injected pay-method query service. A response preset with failure
 * code 8888 is built first. A null request or an empty institution id returns that response with
 * its own description. Only after both checks pass is the paged query run and the code switched to
 * 0000 with a success description; thrown exceptions are rethrown as BusinessException.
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
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConPaymentInsQueryPaymentPayMethodWithPageWebService")
public class ConPaymentInsQueryPaymentPayMethodWithPageWebServiceImpl implements ConPaymentInsQueryPaymentPayMethodWithPageWebService {
    private static final Logger log = LoggerFactory.getLogger(ConPaymentInsQueryPaymentPayMethodWithPageWebServiceImpl.class);
    @Autowired
    private QueryPaymentInsPayMethodWebService queryPaymentInsPayMethodWebService;
    @Override
    @PostMapping("queryPaymentPayMethodWithPage")
    public PayPageRspBo<RspPage<PCodePayMethodBoStr>> queryPaymentPayMethodWithPage(@RequestBody QueryPaymentInsPayMethodWebReqBo reqBo) {
        log.info("进入支付机构管理服务  ->  当前方法：分页查询支付机构支付方式信息");

        try {
            PayPageRspBo<RspPage<PCodePayMethodBoStr>> payCenterRspBo = new PayPageRspBo<>();
            // Set before validation, so every early exit below is marked failed with code 8888.
            payCenterRspBo.setRespDesc("失败");
            payCenterRspBo.setRespCode("8888");
            // The null check returns a response instead of throwing, even though it sits inside
            // the try.
            if (reqBo == null){
                payCenterRspBo.setRespDesc("修改支付机构支付方式入参不能为空");
                return payCenterRspBo;
            }
            // Both null and "" ids are rejected here; whitespace-only ids are not.
            if (StringUtils.isEmpty(reqBo.getPaymentInsId())){
                payCenterRspBo.setRespDesc("支付机构ID不能为空");
                return payCenterRspBo;
            }

            // The paging fields in reqBo are passed on as received.
            RspPage<PCodePayMethodBoStr> retBo = queryPaymentInsPayMethodWebService.queryPayMethodOfPaymentWithPage(reqBo);
            payCenterRspBo.setData(retBo);
            payCenterRspBo.setRespCode("0000");
            payCenterRspBo.setRespDesc("成功");
            return payCenterRspBo;
        } catch (Exception e) {
            // Only e.getMessage() is carried forward; the original exception is not attached.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }

    }
}
