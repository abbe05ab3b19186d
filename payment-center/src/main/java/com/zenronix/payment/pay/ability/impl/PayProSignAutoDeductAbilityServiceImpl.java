/*
 * Handles a POST request to sign an automatic deduction agreement. The method checks that busiCode
 * is present, resolves it to a business system, and passes a copy of the request plus the resolved
 * busiId to PayProSignAutoDeductCombService. A validation or business-system failure returns code
 * 214025 without calling the comb service. Otherwise, the comb service's response properties are
 * copied into the ability response.
 */
package com.zenronix.payment.pay.ability.impl;

import com.zenronix.payment.pay.ability.PayProSignAutoDeductAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProSignAutoDeductAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProSignAutoDeductAbilityRspBo;
import com.zenronix.payment.pay.busi.PayProQueryInfoBusiSystemByConditionService;
import com.zenronix.payment.pay.busi.bo.PayProQueryInfoBusiSystemByConditionBusiInfoRspBo;
import com.zenronix.payment.pay.comb.PayProSignAutoDeductCombService;
import com.zenronix.payment.pay.comb.bo.PayProSignAutoDeductCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayProSignAutoDeductCombRspBo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProSignAutoDeductAbilityService")
public class PayProSignAutoDeductAbilityServiceImpl implements PayProSignAutoDeductAbilityService {
    /**
     * The info logs on entry and exit build their messages by string concatenation, so toString
     * runs on every call at any log level.
     */
    private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private PayProQueryInfoBusiSystemByConditionService queryInfoBusiSystemByConditionSrvice;
    @Autowired
    private PayProSignAutoDeductCombService payProSignAutoDeductCombService;


    /**
     * 签订扣款协议
     * @param reqBo
     * @return
     */
    @PostMapping("signAgreement")
    @Override
    public PayProSignAutoDeductAbilityRspBo signAgreement(@RequestBody PayProSignAutoDeductAbilityReqBo reqBo) {
        LOGGER.info("签订扣款协议ability服务入参："+reqBo);
        //1.返回的响应对象
        PayProSignAutoDeductAbilityRspBo retBo = new PayProSignAutoDeductAbilityRspBo();
        //2. 校验请求参数
        String validateStr = validateArgs(reqBo);
        // validateArgs reports a failure as a non-empty message; null means the request may
        // proceed.
        if (!StringUtils.isEmpty(validateStr)) {
            LOGGER.error("入参校验失败：" + validateStr);
            retBo.setRespCode("214025");
            retBo.setRespDesc("入参校验失败：" + validateStr);
            return retBo;
        }
        //3. 校验业务系统
        String busiCode = reqBo.getBusiCode();
        PayProQueryInfoBusiSystemByConditionBusiInfoRspBo busiCodeRspBo = queryInfoBusiSystemByConditionSrvice.queryBusiSysByBusiCode(busiCode);
        // A lookup code other than "0000" is returned under code 214025, with the lookup's
        // description appended.
        if(!"0000".equals(busiCodeRspBo.getRespCode())){
            retBo.setRespCode("214025");
            retBo.setRespDesc("查询业务系统失败:"  + busiCodeRspBo.getRespDesc());
            return retBo;
        }else if(!"1".equals(busiCodeRspBo.getState())){
            retBo.setRespCode("214025");
            retBo.setRespDesc("该业务系统(" + busiCode + ")已失效");
            return retBo;
        }
            //4.调用组合服务
        PayProSignAutoDeductCombReqBo combReqBo = new PayProSignAutoDeductCombReqBo();
        // The copy happens before setBusiId, so a same-named property from the request cannot
        // replace the resolved busiId.
        BeanUtils.copyProperties(reqBo,combReqBo);
        combReqBo.setBusiId(busiCodeRspBo.getBusiId());
        PayProSignAutoDeductCombRspBo combRetBo = payProSignAutoDeductCombService.signAgreement(combReqBo);
        // retBo has not been touched on this path, so after the copy its content comes only from
        // the comb response's matching properties.
        BeanUtils.copyProperties(combRetBo,retBo);
       LOGGER.info("签订扣款协议ability服务出参："+retBo);
        return retBo;
    }

    /**
     * 校验请求参数
     * @param reqBo 请求参数
     * @return  成功返回null，否则，返回错误信息
     */
    private String validateArgs(PayProSignAutoDeductAbilityReqBo reqBo) {
        // Only the request itself and busiCode are checked here; no other request field is
        // validated before the business-system lookup.
        if(reqBo == null){
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getBusiCode())) {
            return "入参对象属性'busiCode'不能为空";
        }

        return null;
    }
}
