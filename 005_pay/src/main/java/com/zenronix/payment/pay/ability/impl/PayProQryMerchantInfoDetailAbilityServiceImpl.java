/*
 * Handles a POST request for one merchant's details. It first checks that the request has a
 * business-system code and a merchant id, then looks up that business system. Only when the lookup
 * answers "0000" and the system's state is "1" is the request passed to the merchant detail
 * business service, and that service's response is returned as is. A failed lookup or any other
 * state returns a reply built here with an error code, and the detail service is not called.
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
 * 商户详情查询
 */
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.ability.PayProQryMerchantInfoDetailAbilityService")
public class PayProQryMerchantInfoDetailAbilityServiceImpl implements PayProQryMerchantInfoDetailAbilityService {

    private static final Logger log = LoggerFactory.getLogger(PayProQryMerchantInfoDetailAbilityServiceImpl.class);

    @Autowired
    private PayProQryMerchantInfoDetailBusiService payProQryMerchantInfoDetailBusiService;
    @Autowired
    private PayProQueryInfoBusiSystemByConditionService queryInfoBusiSystemByConditionService;

    @Override
    @PostMapping("qryMerchantDetail")
    public PayProQryMerchantInfoDetailRspBo qryMerchantDetail(@RequestBody PayProQryMerchantInfoDetailReqBo reqBo) {
        log.debug("==商户详情查询开始，入参：{}", reqBo);
        //1.校验入参
        validateArgs(reqBo);

        //2.根据入参的业务系统编码查询业务系统信息
        PayProQryMerchantInfoDetailRspBo retBo = new PayProQryMerchantInfoDetailRspBo();
        String busiCode = reqBo.getBusiCode();
        PayProQueryInfoBusiSystemByConditionBusiInfoRspBo busiCodeRspBo = queryInfoBusiSystemByConditionService.queryBusiSysByBusiCode(busiCode);
        // Any respCode other than "0000" is copied into the reply and its description is prefixed,
        // so the caller sees the lookup's own failure code rather than a new one.
        if (!"0000".equals(busiCodeRspBo.getRespCode())) {
            retBo.setRespCode(busiCodeRspBo.getRespCode());
            retBo.setRespDesc("查询业务系统失败:" + busiCodeRspBo.getRespDesc());
            return retBo;
        }
        //3.校验业务系统状态:1启用;2停用
        if (!"1".equals(busiCodeRspBo.getState())) {
            // A null state or any value other than "1" counts as disabled. For example, state "2"
            // for busiCode "A01" gives code 218007 with a message naming A01.
            retBo.setRespCode("218007");
            retBo.setRespDesc("该业务系统" + "(" + busiCode + ")" + "已失效");
            return retBo;
        }

        /* 商户详情查询 */
        retBo = payProQryMerchantInfoDetailBusiService.qryMerchantDetail(reqBo);
        // The retBo built above is replaced by the detail service's result, so the reply is
        // exactly what that service returns, logged here as JSON.
        log.debug("==商户详情查询结束，出参：{}", JSON.toJSONString(retBo));
        return retBo;
    }


    /**
     * Throws BusinessException 218007 on the first missing value, checked in this order: request,
     * busiCode (null or empty), merchantId. In these cases no response object is built.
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
