/*
 * Returns the dictionary entries of type "MERCHANT_FLAG" in full, with no filtering, by calling
 * QueryCodeListByTypecodeService once and wrapping its result in a PayCenterRspBo. The wrapper's
 * response code and description are taken from that result. Failures of any kind are rethrown as a
 * BusinessException with "RSP_CODE_INTFCE_SERVICE_ERROR".
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.busi.QueryCodeListByTypecodeService;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.service.ConPCodeListGetMerchantFlagWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <h4>商户状态</h4>
 **/
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConPCodeListGetMerchantFlagWebService")
public class ConPCodeListGetMarchantFlagWebServiceImpl implements ConPCodeListGetMerchantFlagWebService {
    private static final Logger log = LoggerFactory.getLogger(ConPCodeListGetMarchantFlagWebServiceImpl.class);
    @Autowired
    private QueryCodeListByTypecodeService queryCodeListByTypecodeService;

    /**
     * The endpoint is the class-level path plus "getMerchantFlag". It takes no input, so the type
     * code below is the only selector.
     */
    @PostMapping("getMerchantFlag")
    @Override
    public PayCenterRspBo<QueryCodeListByTypecodeRspBo> getMerchantFlag() {
        log.info("进入数据字典表管理服务  ->  当前方法：翻译商户状态");
        try {
            QueryCodeListByTypecodeReqBo qryReqBo = new QueryCodeListByTypecodeReqBo();
            qryReqBo.setTypeCode("MERCHANT_FLAG");
            QueryCodeListByTypecodeRspBo qryRspBo = queryCodeListByTypecodeService.queryPCodeListMethod(qryReqBo);
            PayCenterRspBo<QueryCodeListByTypecodeRspBo> payCenterRspBo = new PayCenterRspBo<>();
            payCenterRspBo.setData(qryRspBo);
            // The lookup result serves as data and also as the source of the wrapper's code and
            // description. If the result is null, this line throws and the catch takes over.
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());

            return payCenterRspBo;
        } catch (Exception e) {
            // Only the message of the caught exception is kept; its type and stack trace are not
            // carried into the BusinessException.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
