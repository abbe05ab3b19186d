/*
 * Serves a POST endpoint that updates a sub-merchant's base information through
 * UpdateInfoMechartWebService.updateSubMerchant. A null request or an empty merchantId gets
 * failure code 8888 and a description. Otherwise the delegate's MerchantInfoBoStr is returned
 * inside a PayCenterRspBo whose code and description come from that result. The main-merchant
 * update takes the same request type, but unlike it this endpoint does not reject a
 * mainMerchantId. Exceptions are rethrown as BusinessException.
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
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 修改子商户基本信息服务
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/"
    + "com.zenronix.payment.pay.web.service.ConMerchantInfoMUpdateSubMerchantBaseInfoWebService")
public class ConMerchantInfoMUpdateSubMerchantBaseInfoWebServiceImpl
    implements ConMerchantInfoMUpdateSubMerchantBaseInfoWebService {

    private static final Logger log =
        LoggerFactory.getLogger(ConMerchantInfoMUpdateSubMerchantBaseInfoWebServiceImpl.class);

    @Autowired
    private UpdateInfoMechartWebService updateInfoMechartWebService;

    @Override
    @PostMapping(value = "updateSubMerchantBaseInfo")
    public PayCenterRspBo<MerchantInfoBoStr> updateSubMerchantBaseInfo(@RequestBody UpdateMechartBaseInfoWebReqBo reqBo) {
        log.info("进入商户管理服务  ->  当前方法：修改子商户基本信息");
        try {
            PayCenterRspBo<MerchantInfoBoStr> payCenterRspBo = new PayCenterRspBo<MerchantInfoBoStr>();
            // The failure description and code are set first, so both checking branches return
            // them unchanged.
            payCenterRspBo.setRespDesc("失败");
            payCenterRspBo.setRespCode("8888");
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("入参对象不能为空");
                return payCenterRspBo;
            }
            // Null and "" both count as empty here, so either one stops the request before the
            // delegate is called.
            if (StringUtils.isEmpty(reqBo.getMerchantId())) {
                payCenterRspBo.setRespDesc("商户ID不能为空");
                return payCenterRspBo;
            }
            MerchantInfoBoStr updSubRspBo = updateInfoMechartWebService.updateSubMerchant(reqBo);
            payCenterRspBo.setData(updSubRspBo);
            payCenterRspBo.setRespCode(updSubRspBo.getRspCode());
            payCenterRspBo.setRespDesc(updSubRspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            // Exceptions from the checks or the delegate leave as BusinessException with the
            // original message, not as a response object.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
