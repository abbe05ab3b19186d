/*
 * Exposes a POST endpoint that asks QueryAllInfoBusiSystemService for a merchant's business-system
 * access ways and wraps the answer in a PayCenterRspBo. Only a null body is rejected here, keeping
 * code "8888"; no fields are checked before the service call. The service's code and name become
 * the response code and description. Exceptions leave as BusinessException.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.QueryAllInfoBusiSystemReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryAllInfoBusiSystemRspBo;
import com.zenronix.payment.pay.web.service.ConMerchantInfoMQueryMerchantBusiSystemReqWayWebService;
import com.zenronix.payment.pay.web.service.QueryAllInfoBusiSystemService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 查询商户对应所有业务系统接入方式 服务实现
 * 查询商户对应所有业务系统接入方式 服务实现
 */
@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConMerchantInfoMQueryMerchantBusiSystemReqWayWebService")
public class ConMerchantInfoMQueryMerchantBusiSystemReqWayWebServiceImpl implements ConMerchantInfoMQueryMerchantBusiSystemReqWayWebService {

    private static final Logger log = LoggerFactory.getLogger(ConMerchantInfoMQueryMerchantBusiSystemReqWayWebServiceImpl.class);

    @Autowired
    private QueryAllInfoBusiSystemService queryAllInfoBusiSystemService;

    /**
     * 查询商户业务系统接入方式
     */
    @PostMapping("queryMerchantBusiSystemReqWay")
    public PayCenterRspBo<QueryAllInfoBusiSystemRspBo> queryMerchantBusiSystemReqWay(@RequestBody QueryAllInfoBusiSystemReqBo reqBo) {
        log.info("进入商户管理服务  ->  当前方法：查询业务系统接入方式");
        try {
            PayCenterRspBo<QueryAllInfoBusiSystemRspBo> payCenterRspBo = new PayCenterRspBo<QueryAllInfoBusiSystemRspBo>();
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            // Unlike the main-merchant query, a missing body is refused rather than replaced with
            // a default request.
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("入参对象不能为空");
                return payCenterRspBo;
            }

            // The request is forwarded unchanged, even when every field is empty.
            QueryAllInfoBusiSystemRspBo rsp= queryAllInfoBusiSystemService.queryAllInfoBusiSystem(reqBo);

            payCenterRspBo.setData(rsp);
            // A null service result throws NullPointerException here, which the catch converts to
            // a BusinessException.
            payCenterRspBo.setRespCode(rsp.getRspCode());
            payCenterRspBo.setRespDesc(rsp.getRspName());

            return payCenterRspBo;
        } catch (Exception e) {
            // Every exception from the try block is rethrown as a BusinessException with code
            // RSP_CODE_INTFCE_SERVICE_ERROR and the original message.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
