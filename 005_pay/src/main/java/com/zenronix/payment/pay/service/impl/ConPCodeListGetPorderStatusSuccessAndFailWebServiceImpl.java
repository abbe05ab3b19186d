/*
 * Serves a POST endpoint that returns the order-status dropdown narrowed to two code values. It
 * builds a dictionary query for type code P_ORDER_ORDER_STATUS and calls the injected code-list
 * service. Only when that service answers "0000" does it replace the returned list with the
 * entries whose code value is A10 or A20. The service's response object is then wrapped in a
 * PayCenterRspBo carrying its code and name, and any exception is rethrown as a BusinessException.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.busi.QueryCodeListByTypecodeService;
import com.zenronix.payment.pay.busi.bo.PCodeListBoStr;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.service.ConPCodeListGetPorderStatusSuccessAndFailWebService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>类说明：公用 - 调度个服务（前端）进行方法的转换与调度（返回支付状态为支付成功和失败的下拉框）</p>
 */
@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConPCodeListGetPorderStatusSuccessAndFailWebService")
public class ConPCodeListGetPorderStatusSuccessAndFailWebServiceImpl implements ConPCodeListGetPorderStatusSuccessAndFailWebService {

    private static final Logger log = LoggerFactory.getLogger(ConPCodeListGetPorderStatusSuccessAndFailWebServiceImpl.class);
    /**
     * Injected by Spring; the only collaborator, called once per request to read the dictionary
     * entries.
     */
    @Autowired
    private QueryCodeListByTypecodeService queryCodeListByTypecodeService;

    @PostMapping("getPorderStatusSuccessAndFail")
    public PayCenterRspBo<QueryCodeListByTypecodeRspBo> getPorderStatusSuccessAndFail() {
        log.info("进入数据字典表管理服务  ->  当前方法：返回订单状态为支付成功和支付失败的下拉框");
        try {
            QueryCodeListByTypecodeReqBo qryReqBo = new QueryCodeListByTypecodeReqBo();
            qryReqBo.setTypeCode("P_ORDER_ORDER_STATUS");
            QueryCodeListByTypecodeRspBo qryRspBo = queryCodeListByTypecodeService.queryPCodeListMethod(qryReqBo);
            // A code other than "0000" leaves the service's list untouched, so the caller gets the
            // unfiltered list together with that code; a null code throws here and ends in the
            // catch below.
            if (qryRspBo.getRspCode().equals("0000")) {
                List<PCodeListBoStr> codeList = qryRspBo.getCodeList();
                List<PCodeListBoStr> newCodeList = new ArrayList<>();
                // Matching is exact and keeps the original order: entries A05, A10, A20, A30 yield
                // A10 then A20; an empty list yields an empty list, and an entry with a null code
                // value throws.
                for (PCodeListBoStr temp : codeList) {
                    if (temp.getCodeValue().equals("A10") || temp.getCodeValue().equals("A20")) {
                        newCodeList.add(temp);
                    }
                }
                // The filtered list replaces the original on the same response object that is
                // wrapped below.
                qryRspBo.setCodeList(newCodeList);
            }
            PayCenterRspBo<QueryCodeListByTypecodeRspBo> payCenterRspBo = new PayCenterRspBo<>();
            payCenterRspBo.setData(qryRspBo);
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            // Any failure, including a null result from the service, surfaces as this error code
            // with the original message; only the message is passed, not the exception itself.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
