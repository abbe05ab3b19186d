/*
 * Exposes a parameterless POST endpoint that loads the MERCHANT_FLAG dictionary list through the
 * shared code-list query service, narrows it to two code values when the lookup reports success,
 * and returns it in the pay-center response envelope.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.busi.QueryCodeListByTypecodeService;
import com.zenronix.payment.pay.busi.bo.PCodeListBoStr;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.service.ConPCodeListGetMerchantApproveYesAndRejectWebService;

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
 * 类描述：数据字典服务
 */
@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL" + "/" + "2.0-SNAPSHOT" + "/" + "com.zenronix.payment.pay"
        + ".web.service.ConPCodeListGetMerchantApproveYesAndRejectWebService")
public class ConPCodeListGetMerchantApproveYesAndRejectWebServiceImpl implements ConPCodeListGetMerchantApproveYesAndRejectWebService {
    /**
     * Requests map to
     * PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConPCodeListGetMerchantApproveYesAndRejectWebService/getMerchantApproveYesAndReject.
     */
    private static final Logger log = LoggerFactory.getLogger(ConPCodeListGetMerchantApproveYesAndRejectWebServiceImpl.class);
    /**
     * Spring injects this service, and it is the endpoint's only source of dictionary data.
     */
    @Autowired
    private QueryCodeListByTypecodeService queryCodeListByTypecodeService;

    /**
     * 返回商户状态为审批通过和审批失败的下拉框
     */
    @Override
    @PostMapping(value = "getMerchantApproveYesAndReject")
    public PayCenterRspBo<QueryCodeListByTypecodeRspBo> getMerchantApproveYesAndReject() {
        log.info("进入数据字典表管理服务 " + " ->  " + "当前方法：返回商户状态为审批通过和审批失败的下拉框");
        try {
            QueryCodeListByTypecodeReqBo qryReqBo = new QueryCodeListByTypecodeReqBo();
            // The same type code is queried as for the full merchant-flag list, and the narrowing
            // happens only here, after all entries come back.
            qryReqBo.setTypeCode("MERCHANT_FLAG");

            QueryCodeListByTypecodeRspBo qryRspBo = queryCodeListByTypecodeService.queryPCodeListMethod(qryReqBo);

            //返回商户状态为审批通过和审批失败的下拉框
            if (qryRspBo.getRspCode().equals("0000")) {
                // This branch runs only when the response code is "0000", and any other code
                // leaves the list exactly as the service returned it.
                List<PCodeListBoStr> codeList = qryRspBo.getCodeList();
                List<PCodeListBoStr> newCodeList = new ArrayList<>();
                // Entries are copied in their original order, each one kept when its codeValue
                // equals "1" or "3". For example, values 0, 1, 2 and 3 yield just the entries for
                // 1 and 3, and repeated entries with those values are all kept.
                for (PCodeListBoStr temp:codeList){
                    if (temp.getCodeValue().equals("1") || temp.getCodeValue().equals("3")) {
                        newCodeList.add(temp);
                    }
                }
                // The filtered list replaces the original on the same response object, so the data
                // and the code set below both come from that one object.
                qryRspBo.setCodeList(newCodeList);
            }
            PayCenterRspBo<QueryCodeListByTypecodeRspBo> payCenterRspBo = new PayCenterRspBo<>();
            payCenterRspBo.setData(qryRspBo);
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());

            return payCenterRspBo;
        } catch (Exception e) {
            // Any failure, including one during filtering, becomes a BusinessException with a
            // fixed error key that keeps only the original message.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
