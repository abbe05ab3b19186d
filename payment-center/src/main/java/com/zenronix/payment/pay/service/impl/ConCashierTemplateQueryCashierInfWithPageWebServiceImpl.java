/*
 * Handles a POST that returns a page of cashier template records. It applies no field validation:
 * a null body becomes an empty request, which is passed straight to the injected list service. The
 * resulting page is wrapped with a fixed success code. Exceptions are rethrown as a
 * BusinessException with the original message.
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
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 收银台模板管理 -> 功能服务层
 * 分页查询收银台信息
 **/
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConCashierTemplateQueryCashierInfWithPageWebService")
public class ConCashierTemplateQueryCashierInfWithPageWebServiceImpl implements ConCashierTemplateQueryCashierInfWithPageWebService {

    private static final Logger log = LoggerFactory.getLogger(ConCashierTemplateQueryCashierInfWithPageWebServiceImpl.class);

    /**
     * List service providing the paged cashier template query.
     */
    @Autowired
    private QueryCashierListService queryCashierListService;

    @PostMapping("queryCashierInfWithPage")
    public PayPageRspBo<RspPage<CashierTemplateBoStr>> queryCashierInfWithPage(@RequestBody QueryCashierListServiceReqBo qryReqBo) {
        log.info("进入收银台模板管理服务  ->  当前方法：分页查询收银台信息");
        try {
            // Substituting an empty request lets a call with no body still run the query, with
            // whatever filters and paging an empty request carries.
            if (qryReqBo == null) {
                qryReqBo = new QueryCashierListServiceReqBo();
            }
            // The envelope is created only after the query returns, so there is no "8888" default
            // on this path.
            RspPage<CashierTemplateBoStr> qryRspBo = queryCashierListService.queryCashierInfoWithPage(qryReqBo);
            PayPageRspBo<RspPage<CashierTemplateBoStr>> payCenterRspBo = new PayPageRspBo<>();
            payCenterRspBo.setData(qryRspBo);
            // "0000" is set whenever the service returns without throwing, even when the page is
            // empty.
            payCenterRspBo.setRespCode("0000");
            payCenterRspBo.setRespDesc("成功");
            return payCenterRspBo;
        } catch (Exception e) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }

}
