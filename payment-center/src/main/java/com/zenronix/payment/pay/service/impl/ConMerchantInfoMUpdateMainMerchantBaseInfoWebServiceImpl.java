/*
 * Serves a POST endpoint that updates a main merchant's base information through
 * UpdateInfoMechartWebService.updateMainMerchant. Before delegating, it checks in order that the
 * request exists, that merchantId is present and that mainMerchantId is absent. The first check
 * that fails returns failure code 8888 with its own description. Otherwise the delegate's
 * MerchantInfoBoStr becomes the data of a PayCenterRspBo, with its code and name copied into the
 * wrapper. Exceptions are rethrown as BusinessException.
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
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 修改主商户基本信息服务
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/"
    + "com.zenronix.payment.pay.web.service.ConMerchantInfoMUpdateMainMerchantBaseInfoWebService")
public class ConMerchantInfoMUpdateMainMerchantBaseInfoWebServiceImpl
    implements ConMerchantInfoMUpdateMainMerchantBaseInfoWebService {

    private static final Logger log =
        LoggerFactory.getLogger(ConMerchantInfoMUpdateMainMerchantBaseInfoWebServiceImpl.class);

    @Autowired
    private UpdateInfoMechartWebService updateInfoMechartWebService;

    @Override
    @PostMapping(value = "updateMainMerchantBaseInfo")
    public PayCenterRspBo<MerchantInfoBoStr> updateMainMerchantBaseInfo(@RequestBody UpdateMechartBaseInfoWebReqBo reqBo) {
        log.info("进入商户管理服务  ->  当前方法：修改主商户基本信息");
        try {
            PayCenterRspBo<MerchantInfoBoStr> payCenterRspBo = new PayCenterRspBo<MerchantInfoBoStr>();
            payCenterRspBo.setRespDesc("失败");
            payCenterRspBo.setRespCode("8888");
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("入参对象不能为空");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getMerchantId())) {
                payCenterRspBo.setRespDesc("商户ID不能为空");
                return payCenterRspBo;
            }
            // A main merchant cannot itself be given a main merchant, so any non-empty
            // mainMerchantId rejects the request, while null or "" lets it through. The
            // sub-merchant endpoint takes the same request type but has no such check.
            if (!StringUtils.isEmpty(reqBo.getMainMerchantId())) {
                payCenterRspBo.setRespDesc("修改主商户信息失败，无法为主商户新增主商户，请不传入mainMerchantId");
                return payCenterRspBo;
                
            }
            MerchantInfoBoStr updMerRspBo = updateInfoMechartWebService.updateMainMerchant(reqBo);
            payCenterRspBo.setData(updMerRspBo);
            // The code and description come from the delegate's result and replace the 8888
            // default.
            payCenterRspBo.setRespCode(updMerRspBo.getRspCode());
            payCenterRspBo.setRespDesc(updMerRspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            // Any exception becomes a BusinessException carrying the original message.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
