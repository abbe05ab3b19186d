/*
 * Exposes a POST endpoint that returns the cashier templates matching the access way given in the
 * request. It hands the request body, unchecked, to QueryCashierListService and wraps the result
 * in a PayCenterRspBo envelope. The service result's own rspCode and rspName are copied into the
 * envelope's response code and description, so callers can read the status from the envelope while
 * the full result travels in its data field.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.QueryCashierListServiceReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryCashierOfReqWayRspBo;
import com.zenronix.payment.pay.web.service.ConCashierTemplateQueryCashierOfReqWayWebService;
import com.zenronix.payment.pay.web.service.QueryCashierListService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConCashierTemplateQueryCashierOfReqWayWebService")
public class ConCashierTemplateQueryCashierOfReqWayWebServiceImpl implements ConCashierTemplateQueryCashierOfReqWayWebService {

    private static final Logger log = LoggerFactory.getLogger(ConCashierTemplateQueryCashierOfReqWayWebServiceImpl.class);

    @Autowired
    private QueryCashierListService queryCashierListService;

    @PostMapping(value = "queryCashierOfReqWay")
    @Override
    public PayCenterRspBo<QueryCashierOfReqWayRspBo> queryCashierOfReqWay(@RequestBody QueryCashierListServiceReqBo qryReqBo) {
        log.info("进入收银台模板管理服务  ->  当前方法：按照接入方式来返回收银台模板列表");
        try {
            // The result is read below without a null check, so a null return from the service
            // surfaces as an exception that the catch block turns into a BusinessException.
            QueryCashierOfReqWayRspBo qryRspBo = queryCashierListService.queryCashierListServiceOfReqWay(qryReqBo);
            PayCenterRspBo<QueryCashierOfReqWayRspBo> payCenterRspBo = new PayCenterRspBo<>();
            payCenterRspBo.setData(qryRspBo);
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
