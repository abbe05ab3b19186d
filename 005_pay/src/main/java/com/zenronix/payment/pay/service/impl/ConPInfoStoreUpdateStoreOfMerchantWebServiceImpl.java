/*
 * Serves a POST endpoint that updates a merchant's store. It logs the body as JSON, then requires
 * a request, a merchant ID and a store ID, returning a "8888" response with a message naming the
 * first missing item. A request that passes is handed to the injected update service, and its
 * InfoStoreUpdateWebRspBo, code and name become the response; any exception becomes a
 * BusinessException. Its checks match the delete endpoint; only the service and response type
 * differ.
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
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>类说明：公用 - 调度个服务（前端）进行方法的转换与调度（修改门店信息）</p>
 */
@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConPInfoStoreUpdateStoreOfMerchantWebService")
public class ConPInfoStoreUpdateStoreOfMerchantWebServiceImpl implements ConPInfoStoreUpdateStoreOfMerchantWebService {

    private static final Logger log = LoggerFactory.getLogger(ConPInfoStoreUpdateStoreOfMerchantWebServiceImpl.class);
    @Autowired
    private InfoStoreUpdateWebService infoStoreUpdateWebService;

    @PostMapping("updateStoreOfMerchant")
    public PayCenterRspBo<InfoStoreUpdateWebRspBo> updateStoreOfMerchant(@RequestBody InfoStoreUpdateWebReqBo reqBo) {
        log.info("进入门店管理服务  ->  当前方法：修改门店信息");
        log.info("入参：" + JSON.toJSONString(reqBo));
        try {
            PayCenterRspBo<InfoStoreUpdateWebRspBo> payCenterRspBo = new PayCenterRspBo<>();
            // Preset failure values let each early return below change just the description while
            // keeping code "8888".
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("入参不能为空");
                return payCenterRspBo;
            }
            // Only null or "" counts as missing here, and the merchant ID is checked first, so a
            // request without both IDs reports only the merchant ID.
            if (StringUtils.isEmpty(reqBo.getMerchantId())) {
                payCenterRspBo.setRespDesc("缺少必传字段【商户ID】");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getStoreId())) {
                payCenterRspBo.setRespDesc("缺少必传字段【门店ID】");
                return payCenterRspBo;
            }
            InfoStoreUpdateWebRspBo rspBo = infoStoreUpdateWebService.updateInfoStore(reqBo);
            payCenterRspBo.setData(rspBo);
            payCenterRspBo.setRespCode(rspBo.getRspCode());
            // On return from the service, its code and name replace the preset failure values.
            payCenterRspBo.setRespDesc(rspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            // Only the exception message is carried into the BusinessException, so the original
            // exception object does not go with it.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
