/*
 * Handles a POST that disables a merchant. The only checks are that a request object is present
 * and that its merchant ID is not empty; no operator is required. A failed check returns an
 * envelope with code "8888" and a description, without calling the service. Otherwise
 * UpdateInfoMechartWebService.disableMerchant is called, and its rspCode and rspName become the
 * envelope's response code and description, with the full result in data.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.UpdateMechartBaseInfoWebReqBo;
import com.zenronix.payment.pay.web.service.ConMerchantInfoMChangeMerchantFlagToDisableWebService;
import com.zenronix.payment.pay.web.service.UpdateInfoMechartWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConMerchantInfoMChangeMerchantFlagToDisableWebService")
public class ConMerchantInfoMChangeMerchantFlagToDisableWebServiceImpl implements ConMerchantInfoMChangeMerchantFlagToDisableWebService {

    private static final Logger log = LoggerFactory.getLogger(ConMerchantInfoMChangeMerchantFlagToDisableWebServiceImpl.class);

    @Autowired
    private UpdateInfoMechartWebService updateInfoMechartWebService;

    @PostMapping(value = "changeMerchantFlagToDisable")
    @Override
    public PayCenterRspBo<BaseRspInfoBO> changeMerchantFlagToDisable(@RequestBody UpdateMechartBaseInfoWebReqBo reqBo) {
        log.info("进入商户管理服务  ->  当前方法：停用商户");
        try {
            PayCenterRspBo<BaseRspInfoBO> payCenterRspBo = new PayCenterRspBo<>();
            // The envelope starts as a failure, so the two early returns below only change the
            // description.
            payCenterRspBo.setRespDesc("失败");
            payCenterRspBo.setRespCode("8888");
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("入参对象不能为空");
                return payCenterRspBo;
            }
            // Null or "" is rejected, but a blank ID such as " " passes and is sent to the
            // service.
            if (StringUtils.isEmpty(reqBo.getMerchantId())) {
                payCenterRspBo.setRespDesc("商户ID不能为空");
                return payCenterRspBo;
            }
            // The result is read without a null check; a null return raises an exception that the
            // catch block wraps.
            BaseRspInfoBO disMerRspBo = updateInfoMechartWebService.disableMerchant(reqBo);
            payCenterRspBo.setData(disMerRspBo);
            payCenterRspBo.setRespCode(disMerRspBo.getRspCode());
            payCenterRspBo.setRespDesc(disMerRspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
