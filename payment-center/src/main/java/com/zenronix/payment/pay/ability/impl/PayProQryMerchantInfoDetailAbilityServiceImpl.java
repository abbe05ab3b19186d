/*
 * Serves the merchant-detail query: it checks the request, confirms through the business-system
 * lookup that the caller's busiCode names an active system, and only then hands the request to the
 * merchant detail business service. A failed lookup or an inactive system ends the call early with
 * its own response code, and missing arguments end it with a BusinessException.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.ability.PayProQryMerchantInfoDetailAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProQryMerchantInfoDetailReqBo;
import com.zenronix.payment.pay.ability.bo.PayProQryMerchantInfoDetailRspBo;
import com.zenronix.payment.pay.busi.PayProQryMerchantInfoDetailBusiService;
import com.zenronix.payment.pay.busi.PayProQueryInfoBusiSystemByConditionService;
import com.zenronix.payment.pay.busi.bo.PayProQueryInfoBusiSystemByConditionBusiInfoRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.icbc.util.StringUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 类说明：商户详情查询API实现类
 */
@RestController
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProQryMerchantInfoDetailAbilityService")
public class PayProQryMerchantInfoDetailAbilityServiceImpl implements PayProQryMerchantInfoDetailAbilityService {

    private static final Logger log = LoggerFactory.getLogger(PayProQryMerchantInfoDetailAbilityServiceImpl.class);

    @Autowired
    private PayProQryMerchantInfoDetailBusiService payProQryMerchantInfoDetailBusiService;
    @Autowired
    private PayProQueryInfoBusiSystemByConditionService queryInfoBusiSystemByConditionService;

    @PostMapping(value = "qryMerchantDetail")
    public PayProQryMerchantInfoDetailRspBo qryMerchantDetail(@RequestBody PayProQryMerchantInfoDetailReqBo reqBo) {
        log.debug("==商户详情查询开始，入参：{}", reqBo);
        // Runs before anything else, so a null body or a missing busiCode or merchantId throws a
        // BusinessException with code 218007 instead of failing inside the lookup below.
        validateArgs(reqBo);

        PayProQryMerchantInfoDetailRspBo retBo = new PayProQryMerchantInfoDetailRspBo();

        String busiCode = reqBo.getBusiCode();
        // The lookup uses the busiCode exactly as sent, and its response carries both a result
        // code and the system's state, which are checked in that order below.
        PayProQueryInfoBusiSystemByConditionBusiInfoRspBo busiCodeRspBo = queryInfoBusiSystemByConditionService.queryBusiSysByBusiCode(busiCode);

        // Any result code other than "0000" is passed back unchanged, with the lookup's
        // description added after a prefix, so the caller sees why the lookup failed; the state is
        // not checked in that case.
        if (!"0000".equals(busiCodeRspBo.getRespCode())) {
            retBo.setRespCode(busiCodeRspBo.getRespCode());
            retBo.setRespDesc("查询业务系统失败:" + busiCodeRspBo.getRespDesc());
            return retBo;
        }

        // Only state "1" counts as active. For any other state "218007" is returned along with a
        // message saying the system is no longer valid.
        if (!"1".equals(busiCodeRspBo.getState())) {
            retBo.setRespCode("218007");
            retBo.setRespDesc("该业务系统(" + busiCode + ")已失效");
            return retBo;
        }

        // The response built so far is dropped, and the detail service's own response object is
        // returned as it is, with its own code and description.
        retBo = payProQryMerchantInfoDetailBusiService.qryMerchantDetail(reqBo);

        log.debug("==商户详情查询结束，出参：{}", JSON.toJSONString(retBo));
        return retBo;
    }

    /**
     * Checks the body first, then busiCode (rejected when null or empty), then merchantId
     * (rejected only when null); the first missing one throws, and all three use code 218007.
     */
    private void validateArgs(PayProQryMerchantInfoDetailReqBo reqBo) {
        if (null == reqBo) {
            throw new BusinessException("218007", "入参对象不能为空");
        }
        if (StringUtils.isEmpty(reqBo.getBusiCode())) {
            throw new BusinessException("218007", "入参对象属性'busiCode'不能为空");
        }
        if (null == reqBo.getMerchantId()) {
            throw new BusinessException("218007", "入参对象属性'merchantId'不能为空");
        }
    }
}
