/*
 * Serves a POST endpoint with no parameters that returns the data-dictionary entries of the fixed
 * type BUSI_SYSTEM_ENCRYPT. It builds a request carrying only that type code and passes it to
 * QueryCodeListByTypecodeService.queryPCodeListMethod. It then wraps the result in a
 * PayCenterRspBo, using the result's code and name as the wrapper's code and description. Apart
 * from the type code, it works the same way as the call-type endpoint.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.busi.QueryCodeListByTypecodeService;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.service.ConPCodeListGetBusiSystemEncryptWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 数据字典表服务
 * 查询业务系统报文是否加密的数据字典列表
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/"
                + "com.zenronix.payment.pay.web.service.ConPCodeListGetBusiSystemEncryptWebService")
public class ConPCodeListGetBusiSystemEncryptWebServiceImpl implements ConPCodeListGetBusiSystemEncryptWebService {

    private static final Logger log = LoggerFactory.getLogger(ConPCodeListGetBusiSystemEncryptWebServiceImpl.class);

    @Autowired
    private QueryCodeListByTypecodeService queryCodeListByTypecodeService;

    @Override
    @PostMapping(value = "getBusiSystemEncrypt")
    public PayCenterRspBo<QueryCodeListByTypecodeRspBo> getBusiSystemEncrypt() {
        log.info("进入数据字典表管理服务  ->  当前方法：翻译业务系统报文是否加密");
        try {
            QueryCodeListByTypecodeReqBo qryReqBo = new QueryCodeListByTypecodeReqBo();
            // Changing this literal changes which dictionary group every caller of this endpoint
            // receives.
            qryReqBo.setTypeCode("BUSI_SYSTEM_ENCRYPT");
            QueryCodeListByTypecodeRspBo qryRspBo = queryCodeListByTypecodeService.queryPCodeListMethod(qryReqBo);
            PayCenterRspBo<QueryCodeListByTypecodeRspBo> payCenterRspBo = new PayCenterRspBo<QueryCodeListByTypecodeRspBo>();
            payCenterRspBo.setData(qryRspBo);
            // No default failure code is set beforehand, so the wrapper's code and description are
            // exactly what the service returned.
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());
            return payCenterRspBo;
        }catch (Exception e) {
            // Any exception, including one from the service, is rethrown as BusinessException with
            // the original message.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
