/*
 * Exposes a POST endpoint that returns one page of cashier templates. The JSON request body goes
 * to the injected QueryCashierListService, and its RspPage result becomes the data of a
 * PayPageRspBo. A returned body always carries success code 0000, so failures reach the caller
 * only as the thrown BusinessException.
 */
package com.zenronix.payment.pay.service.impl;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.CashierTemplateBoStr;
import com.zenronix.payment.pay.web.bo.req.QueryCashierListServiceReqBo;
import com.zenronix.payment.pay.web.service.ConCashierTemplateQueryCashierInfWithPageWebService;
import com.zenronix.payment.pay.web.service.QueryCashierListService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 分页查询收银台  通用服务
 * 用于根据查询条件分页查询收银台信息
 */

@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConCashierTemplateQueryCashierInfWithPageWebService")
public class ConCashierTemplateQueryCashierInfWithPageWebServiceImpl implements ConCashierTemplateQueryCashierInfWithPageWebService {
    private static final Logger log = LoggerFactory.getLogger(ConCashierTemplateQueryCashierInfWithPageWebServiceImpl.class);
    @Autowired
    private QueryCashierListService queryCashierListService;

    @PostMapping("queryCashierInfWithPage")
    public PayPageRspBo<RspPage<CashierTemplateBoStr>> queryCashierInfWithPage(@RequestBody QueryCashierListServiceReqBo qryReqBo) {
        log.info("进入收银台模板管理服务  ->  当前方法：分页查询收银台信息");
        try {
            // A missing body is not rejected but replaced by a freshly constructed request, so the
            // paged query runs with whatever values that new object holds.
            if (qryReqBo == null) {
                qryReqBo = new QueryCashierListServiceReqBo();
            }
            RspPage<CashierTemplateBoStr> qryRspBo = queryCashierListService.queryCashierInfoWithPage(qryReqBo);
            PayPageRspBo<RspPage<CashierTemplateBoStr>> payCenterRspBo = new PayPageRspBo<RspPage<CashierTemplateBoStr>>();
            payCenterRspBo.setData(qryRspBo);
                // The code is fixed to 0000 rather than copied from the result, because RspPage is
                // passed through only as data and no downstream code is read here.
                payCenterRspBo.setRespCode("0000");
                payCenterRspBo.setRespDesc("成功");
            return payCenterRspBo;
        } catch (Exception e) {
            // Only the exception's message is passed on, under the key
            // RSP_CODE_INTFCE_SERVICE_ERROR, and nothing is logged at this level.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
