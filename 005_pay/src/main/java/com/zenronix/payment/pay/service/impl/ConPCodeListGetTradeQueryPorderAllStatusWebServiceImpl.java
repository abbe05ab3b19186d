/*
 * Serves a POST endpoint that returns the P_ORDER_ORDER_STATUS dictionary entries without
 * filtering. It asks the injected code-list service for that type code and wraps the service's
 * response in a PayCenterRspBo, copying its code and name into the envelope. Any exception becomes
 * a BusinessException. It differs from the success-and-fail endpoint only in skipping the A10/A20
 * filter.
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
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>类说明：公用 - 调度个服务（前端）进行方法的转换与调度（返回订单所有的支付状态）</p>
 */
@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConPCodeListGetTradeQueryPorderAllStatusWebService")
public class ConPCodeListGetTradeQueryPorderAllStatusWebServiceImpl implements ConPCodeListGetTradeQueryPorderAllStatusWebService {

    private static final Logger log = LoggerFactory.getLogger(ConPCodeListGetTradeQueryPorderAllStatusWebServiceImpl.class);
    @Autowired
    private QueryCodeListByTypecodeService queryCodeListByTypecodeService;

    @PostMapping("getTradeQueryPorderAllStatus")
    public PayCenterRspBo<QueryCodeListByTypecodeRspBo> getTradeQueryPorderAllStatus() {
        log.info("进入数据字典表管理服务  ->  当前方法：返回所有的P_ORDER的ORDER_STATUS");
        try {
            PayCenterRspBo<QueryCodeListByTypecodeRspBo> payCenterRspBo = new PayCenterRspBo<>();
            QueryCodeListByTypecodeReqBo qryReqBo = new QueryCodeListByTypecodeReqBo();
            // The type code is fixed, so the endpoint takes no request body and every call issues
            // the same query.
            qryReqBo.setTypeCode("P_ORDER_ORDER_STATUS");
            QueryCodeListByTypecodeRspBo qryRspBo = queryCodeListByTypecodeService.queryPCodeListMethod(qryReqBo);
            payCenterRspBo.setData(qryRspBo);
            // The envelope code mirrors the service's rspCode whatever its value, so callers must
            // check it rather than assume success; a null service response throws here and is
            // converted in the catch.
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
