/*
 * Exposes a POST endpoint that updates a merchant's store. It logs the request and rejects it if
 * the body, merchant ID or store ID is missing, using a failure envelope whose description names
 * the gap. A valid request goes to InfoStoreUpdateWebService, whose InfoStoreUpdateWebRspBo
 * becomes the reply's data and supplies its code and description. Exceptions raised inside the try
 * block come back out as BusinessException.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.InfoStoreUpdateWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.InfoStoreUpdateWebRspBo;
import com.zenronix.payment.pay.web.service.ConPInfoStoreUpdateStoreOfMerchantWebService;
import com.zenronix.payment.pay.web.service.InfoStoreUpdateWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description： 修改门店信息
 */
@RestController
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/" + "com.zenronix.payment.pay.web.service.ConPInfoStoreUpdateStoreOfMerchantWebService")
public class ConPInfoStoreUpdateStoreOfMerchantWebServiceImpl implements ConPInfoStoreUpdateStoreOfMerchantWebService {

    private static final Logger log = LoggerFactory.getLogger(ConPInfoStoreUpdateStoreOfMerchantWebServiceImpl.class);

    /**
     * Backend service that applies the update; this controller performs validation and response
     * wrapping only.
     */
    @Autowired
    private InfoStoreUpdateWebService infoStoreUpdateWebService;

    @PostMapping("updateStoreOfMerchant")
    @Override
    public PayCenterRspBo<InfoStoreUpdateWebRspBo> updateStoreOfMerchant(@RequestBody InfoStoreUpdateWebReqBo reqBo) {
        log.info("进入门店管理服务  ->  当前方法：修改门店信息");
        // Logging happens before any check, so invalid requests are recorded too.
        log.info("入参：" + JSON.toJSONString(reqBo));

        try {
            PayCenterRspBo<InfoStoreUpdateWebRspBo> payCenterRspBo = new PayCenterRspBo<>();
            // The defaults make every early return a failure; each check below replaces only the
            // description.
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");

            // 校验入参
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("入参不能为空");
                return payCenterRspBo;
            }
            // The merchant ID is checked before the store ID, so a request missing both reports
            // only 商户ID. Whitespace-only values pass StringUtils.isEmpty.
            if (StringUtils.isEmpty(reqBo.getMerchantId())) {
                payCenterRspBo.setRespDesc("缺少必传字段【商户ID】");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getStoreId())) {
                payCenterRspBo.setRespDesc("缺少必传字段【门店ID】");
                return payCenterRspBo;
            }

            // The update is attempted only after both IDs are present.
            InfoStoreUpdateWebRspBo rspBo = infoStoreUpdateWebService.updateInfoStore(reqBo);
            payCenterRspBo.setData(rspBo);
            // The backend's code and name replace the failure defaults. If the backend returns
            // null, this line throws into the catch.
            payCenterRspBo.setRespCode(rspBo.getRspCode());
            payCenterRspBo.setRespDesc(rspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            // Any exception raised inside the try is re-raised as a BusinessException with the
            // interface-error key and the original message.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
