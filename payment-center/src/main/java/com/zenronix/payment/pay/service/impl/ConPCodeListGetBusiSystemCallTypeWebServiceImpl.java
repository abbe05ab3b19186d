/*
 * Serves a POST endpoint with no parameters that returns the data-dictionary entries of the fixed
 * type BUSI_SYSTEM_CALL_TYPE. It builds a request with that type code, passes it to
 * QueryCodeListByTypecodeService.queryPCodeListMethod, and wraps the result in a PayCenterRspBo.
 * The wrapper's code and description are copied from the result's code and name. Exceptions are
 * rethrown as BusinessException.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.busi.QueryCodeListByTypecodeService;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.service.ConPCodeListGetBusiSystemCallTypeWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 数据字典表服务
 * 查询业务系统支付结果回调类型的数据字典列表
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/"
                + "com.zenronix.payment.pay.web.service.ConPCodeListGetBusiSystemCallTypeWebService")
public class ConPCodeListGetBusiSystemCallTypeWebServiceImpl
implements ConPCodeListGetBusiSystemCallTypeWebService {

    private static final Logger log = LoggerFactory.getLogger(ConPCodeListGetBusiSystemCallTypeWebServiceImpl.class);

    @Autowired
    private QueryCodeListByTypecodeService queryCodeListByTypecodeService;

    @Override
    @PostMapping(value = "getBusiSystemCallType")
    public PayCenterRspBo<QueryCodeListByTypecodeRspBo> getBusiSystemCallType() {
        log.info("进入数据字典表管理服务  ->  当前方法：翻译业务系统支付结果回调类型");
        try {
            QueryCodeListByTypecodeReqBo qryReqBo = new QueryCodeListByTypecodeReqBo();
            // The type code is fixed here, so this endpoint serves only this dictionary type.
            // ConPCodeListGetBuaiSystemCallTypeWebServiceImpl serves the same relative path under
            // its own prefix but takes the type code from the request.
            qryReqBo.setTypeCode("BUSI_SYSTEM_CALL_TYPE");
            QueryCodeListByTypecodeRspBo qryRspBo = queryCodeListByTypecodeService.queryPCodeListMethod(qryReqBo);
            PayCenterRspBo<QueryCodeListByTypecodeRspBo> payCenterRspBo = new PayCenterRspBo<QueryCodeListByTypecodeRspBo>();
            payCenterRspBo.setData(qryRspBo);
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());
            return payCenterRspBo;
        }catch (Exception e) {
            // Failures reach the caller as BusinessException with the original message, not as a
            // response with a failure code.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
