/*
 * Exposes a POST endpoint that creates a store for a merchant. It first requires a non-null body
 * plus a merchant ID, store name and operator, and answers with a failure envelope naming the
 * first missing one. A request that passes all checks goes to InfoStoreCreateWebService, and that
 * service's InfoStoreCreateWebRspBo supplies the reply's data, code and description. Exceptions
 * raised inside the try block are rethrown as BusinessException.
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
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description： 创建门店
 */
@RestController
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/"
        + "com.zenronix.payment.pay.web.service.ConPInfoStoreInsertStoreOfMerchantWebService")
public class ConPInfoStoreInsertStoreOfMerchantWebServiceImpl implements ConPInfoStoreInsertStoreOfMerchantWebService {

    private static final Logger log = LoggerFactory.getLogger(ConPInfoStoreInsertStoreOfMerchantWebServiceImpl.class);

    /**
     * Backend service that actually creates the store; this controller adds only validation and
     * response wrapping.
     */
    @Autowired
    private InfoStoreCreateWebService infoStoreCreateWebService;

    @PostMapping("insertStoreOfMerchant")
    @Override
    public PayCenterRspBo<InfoStoreCreateWebRspBo> insertStoreOfMerchant(@RequestBody InfoStoreCreateWebReqBo reqBo) {
        log.info("进入门店管理服务  ->  当前方法：新增门店信息");
        // The request is logged before it is checked, so a null body is logged as well.
        log.info("入参：" + JSON.toJSONString(reqBo));

        try {
            PayCenterRspBo<InfoStoreCreateWebRspBo> payCenterRspBo = new PayCenterRspBo<>();
            // The failure defaults remain in effect for every early return; each check overwrites
            // only the description.
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");

            // 校验入参
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("入参不能为空");
                return payCenterRspBo;
            }
            // Only the first gap is reported. For example, if storeName and operId are both empty
            // but merchantId is set, the reply names only 门店名称. StringUtils.isEmpty rejects null
            // and "" but accepts whitespace.
            if (StringUtils.isEmpty(reqBo.getMerchantId())) {
                payCenterRspBo.setRespDesc("缺少必传字段【商户ID】");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getStoreName())) {
                payCenterRspBo.setRespDesc("缺少必传字段【门店名称】");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getOperId())) {
                payCenterRspBo.setRespDesc("缺少必传字段【操作人】");
                return payCenterRspBo;
            }

            // The request reaches the create service only after all three checks pass.
            InfoStoreCreateWebRspBo rspBo = infoStoreCreateWebService.createStoreForMerchant(reqBo);
            payCenterRspBo.setData(rspBo);
            // The code and description come from the service result rather than being fixed. A
            // null result would throw here and be handled by the catch.
            payCenterRspBo.setRespCode(rspBo.getRspCode());
            payCenterRspBo.setRespDesc(rspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            // The exception is converted to a BusinessException with the interface-error key and
            // the original message; the stack trace is not chained.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }


}
