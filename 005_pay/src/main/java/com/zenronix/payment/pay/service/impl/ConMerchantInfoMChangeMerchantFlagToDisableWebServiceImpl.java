/*
 * Exposes a POST endpoint that disables a merchant. The response starts as failure (8888, 失败) and
 * is returned early with a specific description when the body is null or the merchant ID is empty.
 * No operator is required on this path. A valid request goes to
 * UpdateInfoMechartWebService.disableMerchant. Its BaseRspInfoBO is returned as data, and its
 * rspCode and rspName become the response code and description. Exceptions are rethrown as
 * BusinessException with the original message.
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
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 停用商户  通用服务
 */

@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConMerchantInfoMChangeMerchantFlagToDisableWebService")
public class ConMerchantInfoMChangeMerchantFlagToDisableWebServiceImpl implements ConMerchantInfoMChangeMerchantFlagToDisableWebService {
    private static final Logger log = LoggerFactory.getLogger(ConMerchantInfoMChangeMerchantFlagToDisableWebServiceImpl.class);
    @Autowired
    private UpdateInfoMechartWebService updateInfoMechartWebService;

    @PostMapping("changeMerchantFlagToDisable")
    public PayCenterRspBo<BaseRspInfoBO> changeMerchantFlagToDisable(@RequestBody UpdateMechartBaseInfoWebReqBo reqBo) {
        log.info("进入商户管理服务  ->  当前方法：停用商户");
        try {
            PayCenterRspBo<BaseRspInfoBO> payCenterRspBo = new PayCenterRspBo<BaseRspInfoBO>();
            // The order of these two preset calls does not matter. The early returns below change
            // only the description, and both fields are overwritten together on the final path.
            payCenterRspBo.setRespDesc("失败");
            payCenterRspBo.setRespCode("8888");
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("入参对象不能为空");
                return payCenterRspBo;
            }
            // The merchant ID is the only field checked; for example a body of {} yields code 8888
            // with 商户ID不能为空, and any other field is left for disableMerchant to judge.
            if (StringUtils.isEmpty(reqBo.getMerchantId())) {
                payCenterRspBo.setRespDesc("商户ID不能为空");
                return payCenterRspBo;
            }
            BaseRspInfoBO disMerRspBo = updateInfoMechartWebService.disableMerchant(reqBo);
            payCenterRspBo.setData(disMerRspBo);
                // From here the response code and description are whatever disableMerchant
                // reports, replacing the preset failure values.
                payCenterRspBo.setRespCode(disMerRspBo.getRspCode());
                payCenterRspBo.setRespDesc(disMerRspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
