/*
 * Handles merchant update requests. It validates the request, marks it with deal type 2 and passes
 * it to PayProDealMerchantInfoBusiService.dealMerchant, whose response is returned unchanged.
 * Invalid input is not turned into a reply here but thrown as a BusinessException with code
 * "218006".
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.ability.PayProUpdateMerchantInfoAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProMerchantInfoReqBo;
import com.zenronix.payment.pay.ability.bo.PayProMerchantInfoRspBo;
import com.zenronix.payment.pay.busi.PayProDealMerchantInfoBusiService;
import com.zenronix.payment.pay.exception.BusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 商户信息更新服务
 *
 */
@RestController
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProUpdateMerchantInfoAbilityService")
public class PayProUpdateMerchantInfoAbilityServiceImpl implements PayProUpdateMerchantInfoAbilityService {

    private static final Logger log = LoggerFactory.getLogger(PayProUpdateMerchantInfoAbilityServiceImpl.class);
    /**
     * 修改类型(更新商户2)
     */
    private static final int UPDATE = 2;

    @Autowired
    private PayProDealMerchantInfoBusiService payProDealMerchantInfoBusiService;

    /**
     * 商户更新服务
     *
     * @param reqBo
     * @return
     */
    @Override
    @PostMapping(value = "updateMerchant")
    public PayProMerchantInfoRspBo updateMerchant(@RequestBody PayProMerchantInfoReqBo reqBo) {

        // The request is logged before validation, so a null body is logged as well.
        if (log.isDebugEnabled()) {
            log.debug("商户信息更新服务开始，入参为: {}", JSON.toJSONString(reqBo));
        }

        /**校验入参 */
        validateArgs(reqBo);

        // dealType is set only after validateArgs has thrown for a null reqBo, and before the
        // request is handed to dealMerchant.
        reqBo.setDealType(UPDATE);
        PayProMerchantInfoRspBo retBo = payProDealMerchantInfoBusiService.dealMerchant(reqBo);

        if (log.isDebugEnabled()) {
            log.debug("商户信息更新服务结束，出参为: {}", JSON.toJSONString(retBo));
        }
        return retBo;
    }


    /**
     * 校验入参
     *
     * @param reqBo
     */
    private void validateArgs(PayProMerchantInfoReqBo reqBo) {

        /**校验入参对象 */
        if (null == reqBo) {
            throw new BusinessException("218006", "入参对象不能为空");
        }
        /**校验入参属性商户ID */
        if (null == reqBo.getMerchantId()) {
            throw new BusinessException("218006", "入参对象属性商户ID'merchantId'不能为空");
        }
        /**校验入参属性商户ID是否为空串 */
        if (StringUtils.isEmpty(reqBo.getMerchantId())) {
            throw new BusinessException("218006", "入参对象属性商户名称'merchantName'不能为空");
        }
        /**校验入参属性业务编码 */
        if (StringUtils.isEmpty(reqBo.getBusiCode())) {
            throw new BusinessException("218006", "入参对象属性商户名称'busiCode'不能为空");
        }
        /**校验入参属性业务系统信息 */
        if (CollectionUtils.isEmpty(reqBo.getRelBusiSysList())) {
            throw new BusinessException("218006", "入参对象属性业务系统信息'relBusiSysList'不能为空");
        }
    }

}
