/*
 * Returns every entry of dictionary type "P_ORDER_ORDER_STATUS", fetched through
 * QueryCodeListByTypecodeService, inside a PayCenterRspBo whose code and description mirror the
 * lookup result. No filtering is applied, whatever the response code. Any exception is rethrown as
 * a BusinessException with "RSP_CODE_INTFCE_SERVICE_ERROR".
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.busi.QueryCodeListByTypecodeService;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.service.ConPCodeListGetTradeQueryPorderAllStatusWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <h4>交易操作 - 查询业务订单 - 订单状态(全部)</h4>
 **/
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConPCodeListGetTradeQueryPorderAllStatusWebService")
public class ConPCodeListGetTradeQueryPorderAllStatusWebServiceImpl implements ConPCodeListGetTradeQueryPorderAllStatusWebService {
    private static final Logger log = LoggerFactory.getLogger(ConPCodeListGetTradeQueryPorderAllStatusWebServiceImpl.class);
    @Autowired
    private QueryCodeListByTypecodeService queryCodeListByTypecodeService;

    /**
     * The full path is the class-level mapping plus "getTradeQueryPorderAllStatus". No request
     * body is read.
     */
    @PostMapping("getTradeQueryPorderAllStatus")
    @Override
    public PayCenterRspBo<QueryCodeListByTypecodeRspBo> getTradeQueryPorderAllStatus() {
        log.info("进入数据字典表管理服务  ->  当前方法：返回所有的P_ORDER的ORDER_STATUS");
        try {
            // The wrapper is built before the lookup, but nothing is written into it until the
            // lookup returns. If the lookup throws, the wrapper is simply discarded.
            PayCenterRspBo<QueryCodeListByTypecodeRspBo> payCenterRspBo = new PayCenterRspBo<>();
            QueryCodeListByTypecodeReqBo qryReqBo = new QueryCodeListByTypecodeReqBo();
            qryReqBo.setTypeCode("P_ORDER_ORDER_STATUS");
            // Unlike a filtered status dropdown, the list comes back with no check on the response
            // code.
            QueryCodeListByTypecodeRspBo qryRspBo = queryCodeListByTypecodeService.queryPCodeListMethod(qryReqBo);

            payCenterRspBo.setData(qryRspBo);
            // A null lookup result throws NullPointerException here, and the catch converts it.
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            // Only the caught exception's message is forwarded; its type and stack trace are not.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
