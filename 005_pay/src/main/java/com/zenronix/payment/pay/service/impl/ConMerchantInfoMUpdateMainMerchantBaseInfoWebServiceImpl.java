/*
 * Serves a POST endpoint that updates a main merchant's base information through
 * UpdateInfoMechartWebService.updateMainMerchant. Before the call, the request must be present,
 * must carry a non-empty merchantId, and must leave mainMerchantId empty. Each failed check
 * returns code 8888 with its own message. The updated merchant returned by the service is passed
 * back as data, with its rspCode and rspName as the response code and description.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.MerchantInfoBoStr;
import com.zenronix.payment.pay.web.bo.req.UpdateMechartBaseInfoWebReqBo;
import com.zenronix.payment.pay.web.service.ConMerchantInfoMUpdateMainMerchantBaseInfoWebService;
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
 * @Description 功  能： 商户信息管理  ->  修改主商户基本信息
 */
@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConMerchantInfoMUpdateMainMerchantBaseInfoWebService")
public class ConMerchantInfoMUpdateMainMerchantBaseInfoWebServiceImpl implements
        ConMerchantInfoMUpdateMainMerchantBaseInfoWebService {

    private static final Logger log = LoggerFactory.getLogger(ConMerchantInfoMUpdateMainMerchantBaseInfoWebServiceImpl.class);
    @Autowired
    private UpdateInfoMechartWebService updateInfoMechartWebService;

    @PostMapping("updateMainMerchantBaseInfo")
    public PayCenterRspBo<MerchantInfoBoStr> updateMainMerchantBaseInfo(@RequestBody UpdateMechartBaseInfoWebReqBo reqBo){
        log.info("进入商户管理服务  ->  当前方法：修改主商户基本信息");

        try {
            PayCenterRspBo<MerchantInfoBoStr> payCenterRspBo = new PayCenterRspBo<MerchantInfoBoStr>();
            // Description and code start as failure, so each early return below only needs to set
            // its message.
            payCenterRspBo.setRespDesc("失败");
            payCenterRspBo.setRespCode("8888");
            if(reqBo == null){
                payCenterRspBo.setRespDesc("入参对象不能为空");
                return payCenterRspBo;
            }

            if (StringUtils.isEmpty(reqBo.getMerchantId())) {
                payCenterRspBo.setRespDesc("商户ID不能为空");
                return payCenterRspBo;
            }
            // A main merchant may not itself be given a main merchant, so any non-empty
            // mainMerchantId rejects the request. For example, mainMerchantId "M1" returns 8888,
            // while null or "" lets the update proceed.
            if(!StringUtils.isEmpty(reqBo.getMainMerchantId())){
                payCenterRspBo.setRespDesc("修改主商户信息失败，无法为主商户新增主商户，请不传入mainMerchantId");
                return payCenterRspBo;
            }

            MerchantInfoBoStr updMerRspBo = updateInfoMechartWebService.updateMainMerchant(reqBo);

            payCenterRspBo.setData(updMerRspBo);
            // The response code reflects the service's own outcome rather than a fixed success
            // code.
            payCenterRspBo.setRespCode(updMerRspBo.getRspCode());
            payCenterRspBo.setRespDesc(updMerRspBo.getRspName());

            return payCenterRspBo;
        }catch (Exception e) {
            // Exceptions, including one from the update, surface as a BusinessException with the
            // interface error code and the original message.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }

    }
}
