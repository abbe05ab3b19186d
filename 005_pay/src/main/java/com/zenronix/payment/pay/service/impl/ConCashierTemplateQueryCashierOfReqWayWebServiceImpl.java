/*
 * Exposes a POST endpoint that returns the cashier template list for an access way. The request
 * body goes straight to QueryCashierListService.queryCashierListServiceOfReqWay, and the result
 * becomes the data of a PayCenterRspBo. Unlike the paged query, this handler does not fix the
 * response code and description. It copies them from the downstream result's rspCode and rspName,
 * so that service decides success or failure. Exceptions are rethrown as BusinessException with
 * the original message.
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
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 按接入方式查询收银台模板列表  通用服务
 * 用于根据接入方式查询收银台列表信息
 */

@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConCashierTemplateQueryCashierOfReqWayWebService")
public class ConCashierTemplateQueryCashierOfReqWayWebServiceImpl implements ConCashierTemplateQueryCashierOfReqWayWebService {
    private static final Logger log = LoggerFactory.getLogger(ConCashierTemplateQueryCashierOfReqWayWebServiceImpl.class);
    @Autowired
    private QueryCashierListService queryCashierListService;

    @PostMapping("queryCashierOfReqWay")
    public PayCenterRspBo<QueryCashierOfReqWayRspBo> queryCashierOfReqWay(@RequestBody QueryCashierListServiceReqBo qryReqBo) {
        log.info("进入收银台模板管理服务  ->  当前方法：按照接入方式来返回收银台模板列表");
        try {
            // The request body is forwarded exactly as received; no field is checked in this
            // handler, so all validation of the access way happens downstream.
            QueryCashierOfReqWayRspBo qryRspBo = queryCashierListService.queryCashierListServiceOfReqWay(qryReqBo);
            PayCenterRspBo<QueryCashierOfReqWayRspBo> payCenterRspBo = new PayCenterRspBo<QueryCashierOfReqWayRspBo>();
            payCenterRspBo.setData(qryRspBo);
                // The downstream rspCode/rspName pair is mapped onto this wrapper's
                // respCode/respDesc, which is the pair the caller reads.
                payCenterRspBo.setRespCode(qryRspBo.getRspCode());
                payCenterRspBo.setRespDesc(qryRspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
