/*
 * Serves an order-status dropdown. It looks up dictionary type "P_ORDER_ORDER_STATUS" and, only
 * when the lookup's response code is "0000", keeps just the entries with code value "A10" or "A20"
 * before wrapping the result in a PayCenterRspBo. Any other response code returns the list
 * unfiltered. Every failure, including a NullPointerException from null data, is rethrown as a
 * BusinessException with "RSP_CODE_INTFCE_SERVICE_ERROR".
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
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <h4>订单状态 - 支付成功和支付失败</h4>
 **/
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConPCodeListGetPorderStatusSuccessAndFailWebService")
public class ConPCodeListGetPorderStatusSuccessAndFailWebServiceImpl implements ConPCodeListGetPorderStatusSuccessAndFailWebService {
    private static final Logger log = LoggerFactory.getLogger(ConPCodeListGetPorderStatusSuccessAndFailWebServiceImpl.class);
    @Autowired
    private QueryCodeListByTypecodeService queryCodeListByTypecodeService;

    @PostMapping("getPorderStatusSuccessAndFail")
    @Override
    public PayCenterRspBo<QueryCodeListByTypecodeRspBo> getPorderStatusSuccessAndFail() {
        log.info("进入数据字典表管理服务  ->  当前方法：返回订单状态为支付成功和支付失败的下拉框");
        try {
            QueryCodeListByTypecodeReqBo qryReqBo = new QueryCodeListByTypecodeReqBo();
            qryReqBo.setTypeCode("P_ORDER_ORDER_STATUS");
            QueryCodeListByTypecodeRspBo qryRspBo = queryCodeListByTypecodeService.queryPCodeListMethod(qryReqBo);
            //这里加了过滤的
            if (qryRspBo.getRspCode().equals("0000")) {
                List<PCodeListBoStr> codeList = qryRspBo.getCodeList();
                List<PCodeListBoStr> newCodeList = new ArrayList<>();
                // Matching entries are copied in their original order. For example, values "A10",
                // "A30", "A20" give "A10" then "A20", and no matches give an empty list. A null
                // list or a null code value throws and is wrapped.
                for (PCodeListBoStr temp : codeList) {
                    if (temp.getCodeValue().equals("A10") || temp.getCodeValue().equals("A20")) {
                        newCodeList.add(temp);
                    }
                }
                // The narrowed list overwrites the list held by qryRspBo, and that object is then
                // returned as data.
                qryRspBo.setCodeList(newCodeList);
            }


            PayCenterRspBo<QueryCodeListByTypecodeRspBo> payCenterRspBo = new PayCenterRspBo<>();
            payCenterRspBo.setData(qryRspBo);
            // The wrapper's code and description come from the same lookup result, so they are
            // identical whether or not filtering ran.
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());

            return payCenterRspBo;
        } catch (Exception e) {
            // Only the cause's message is passed on to the BusinessException.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
