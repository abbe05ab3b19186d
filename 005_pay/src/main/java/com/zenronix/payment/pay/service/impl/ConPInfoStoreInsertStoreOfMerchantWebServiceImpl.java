/*
 * Serves a POST endpoint that creates a store for a merchant. After logging the body as JSON, it
 * requires a request, a merchant ID, a store name and an operator ID. At the first one missing it
 * returns a "8888" response with a message naming that field. Only a request that passes every
 * check reaches the injected create service, whose InfoStoreCreateWebRspBo, code and name fill the
 * envelope; any exception becomes a BusinessException.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.InfoStoreCreateWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.InfoStoreCreateWebRspBo;
import com.zenronix.payment.pay.web.service.ConPInfoStoreInsertStoreOfMerchantWebService;
import com.zenronix.payment.pay.web.service.InfoStoreCreateWebService;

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
 * <p>类说明：公用 - 调度个服务（前端）进行方法的转换与调度（新增门店信息）</p>
 */
@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConPInfoStoreInsertStoreOfMerchantWebService")
public class ConPInfoStoreInsertStoreOfMerchantWebServiceImpl implements ConPInfoStoreInsertStoreOfMerchantWebService {

    private static final Logger log = LoggerFactory.getLogger(ConPInfoStoreInsertStoreOfMerchantWebServiceImpl.class);
    @Autowired
    private InfoStoreCreateWebService infoStoreCreateWebService;

    @PostMapping("insertStoreOfMerchant")
    public PayCenterRspBo<InfoStoreCreateWebRspBo> insertStoreOfMerchant(@RequestBody InfoStoreCreateWebReqBo reqBo) {
        log.info("进入门店管理服务  ->  当前方法：新增门店信息");
        // Logging runs before validation, so rejected requests are logged as well.
        log.info("入参：" + JSON.toJSONString(reqBo));
        try {
            PayCenterRspBo<InfoStoreCreateWebRspBo> payCenterRspBo = new PayCenterRspBo<>();
            // The failure code and text are preset so each early return below only swaps in its
            // own description.
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("入参不能为空");
                return payCenterRspBo;
            }
            // StringUtils.isEmpty treats only null and "" as missing, so whitespace-only values
            // pass; checks stop at the first gap, so a request lacking both merchant ID and store
            // name reports only the merchant ID.
            if (StringUtils.isEmpty(reqBo.getMerchantId())) {
                payCenterRspBo.setRespDesc("缺少必传字段【商户ID】");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getStoreName())) {
                payCenterRspBo.setRespDesc("缺少必传字段【门店名称】");
                return payCenterRspBo;
            }
            // The operator ID is required only by this create endpoint; the update and delete
            // endpoints do not check it.
            if (StringUtils.isEmpty(reqBo.getOperId())) {
                payCenterRspBo.setRespDesc("缺少必传字段【操作人】");
                return payCenterRspBo;
            }
            InfoStoreCreateWebRspBo rspBo = infoStoreCreateWebService.createStoreForMerchant(reqBo);
            payCenterRspBo.setData(rspBo);
            // The preset "8888" is replaced by the service's own code once the call returns.
            payCenterRspBo.setRespCode(rspBo.getRspCode());
            payCenterRspBo.setRespDesc(rspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
