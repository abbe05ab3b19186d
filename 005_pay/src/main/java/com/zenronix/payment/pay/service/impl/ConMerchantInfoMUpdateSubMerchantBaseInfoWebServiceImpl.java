/*
 * Serves a POST endpoint that updates a sub-merchant's base information through
 * UpdateInfoMechartWebService.updateSubMerchant, using the same request type as main-merchant
 * updates. It checks only that the request is present and has a non-empty merchantId. Unlike the
 * main-merchant endpoint, it does not inspect mainMerchantId; the field is passed to the service
 * unchanged inside the request. The result is returned as data with its own rspCode and rspName,
 * and exceptions become a BusinessException.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.MerchantInfoBoStr;
import com.zenronix.payment.pay.web.bo.req.UpdateMechartBaseInfoWebReqBo;
import com.zenronix.payment.pay.web.service.ConMerchantInfoMUpdateSubMerchantBaseInfoWebService;
import com.zenronix.payment.pay.web.service.UpdateInfoMechartWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 功  能： 商户信息管理  ->  修改子商户的基础信息
 */
@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConMerchantInfoMUpdateSubMerchantBaseInfoWebService")
public class ConMerchantInfoMUpdateSubMerchantBaseInfoWebServiceImpl implements
        ConMerchantInfoMUpdateSubMerchantBaseInfoWebService {

    private static final Logger log = LoggerFactory.getLogger(ConMerchantInfoMUpdateSubMerchantBaseInfoWebServiceImpl.class);
    @Autowired
    private UpdateInfoMechartWebService updateInfoMechartWebService;

    @PostMapping("updateSubMerchantBaseInfo")
    public PayCenterRspBo<MerchantInfoBoStr> updateSubMerchantBaseInfo(@RequestBody UpdateMechartBaseInfoWebReqBo reqBo){
        log.info("进入商户管理服务  ->  当前方法：修改子商户基本信息");

        try {
            PayCenterRspBo<MerchantInfoBoStr> payCenterRspBo = new PayCenterRspBo<MerchantInfoBoStr>();
            payCenterRspBo.setRespDesc("失败");
            payCenterRspBo.setRespCode("8888");
            // A missing body returns failure code 8888 with a message, and the update service is
            // never called.
            if(reqBo == null){
                payCenterRspBo.setRespDesc("入参对象不能为空");
                return payCenterRspBo;
            }

            // null and "" both fail this check; any other string, including whitespace, is passed
            // through.
            if (StringUtils.isEmpty(reqBo.getMerchantId())) {
                payCenterRspBo.setRespDesc("商户ID不能为空");
                return payCenterRspBo;
            }

            MerchantInfoBoStr updSubRspBo = updateInfoMechartWebService.updateSubMerchant(reqBo);

            payCenterRspBo.setData(updSubRspBo);
            // Code and description come from the service's result, so a rejected update reaches
            // the caller with the service's own code.
            payCenterRspBo.setRespCode(updSubRspBo.getRspCode());
            payCenterRspBo.setRespDesc(updSubRspBo.getRspName());

            return payCenterRspBo;
        }catch (Exception e) {
            // Any exception becomes a BusinessException holding only the cause's message under the
            // interface error code.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
