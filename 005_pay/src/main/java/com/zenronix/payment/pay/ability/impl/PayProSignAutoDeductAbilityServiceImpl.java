/*
 * Signs an automatic deduction agreement through a POST endpoint that is also registered as a
 * named service bean. The endpoint requires a busiCode, resolves it to a business system, and
 * rejects the request unless the lookup returns "0000" and the system's state is "1". Each of
 * these failures returns code 214025 with a description rather than throwing. On success, the
 * request's properties are copied into a combined-service request, with the resolved busiId added.
 * The combined service's result is then copied back into the ability response.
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
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 签订扣款协议
 */
@Service("payProSignAutoDeductAbilityService")
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.ability.PayProSignAutoDeductAbilityService")
public class PayProSignAutoDeductAbilityServiceImpl implements PayProSignAutoDeductAbilityService {

    /**
     * The logger is per instance and tied to the runtime class.
     */
    private final Logger LOGGER = LoggerFactory.getLogger(getClass());

    @Autowired
    private PayProQueryInfoBusiSystemByConditionService queryInfoBusiSystemByConditionSrvice;

    @Autowired
    private PayProSignAutoDeductCombService payProSignAutoDeductCombService;

    @Override
    @PostMapping("signAgreement")
    public PayProSignAutoDeductAbilityRspBo signAgreement(@RequestBody PayProSignAutoDeductAbilityReqBo reqBo) {
        // String concatenation means reqBo's toString runs even when INFO is disabled.
        LOGGER.info("签订扣款协议ability服务入参："+reqBo);
        PayProSignAutoDeductAbilityRspBo retBo = new PayProSignAutoDeductAbilityRspBo();

        // 参数校验
        String validateStr = validateArgs(reqBo);
        if(!StringUtils.isEmpty(validateStr)){
            LOGGER.error("入参校验失败："+ validateStr);
            retBo.setRespCode("214025");
            retBo.setRespDesc("入参校验失败："+ validateStr);
            return retBo;
        }

        // 查询业务系统状态信息
        String busiCode = reqBo.getBusiCode();
        PayProQueryInfoBusiSystemByConditionBusiInfoRspBo busiCodeRspBo =
                queryInfoBusiSystemByConditionSrvice.queryBusiSysByBusiCode(busiCode);
        // A failed lookup passes its description through so the caller sees why it failed.
        if(!"0000".equals(busiCodeRspBo.getRespCode())){
            retBo.setRespCode("214025");
            retBo.setRespDesc("查询业务系统失败:" + busiCodeRspBo.getRespDesc());
            return retBo;
        }

        // 判断业务系统是否有效
        if(!"1".equals(busiCodeRspBo.getState())){
            retBo.setRespCode("214025");
            retBo.setRespDesc("该业务系统("+ busiCode +")已失效");
            return retBo;
        }

        //组装请求参数
        PayProSignAutoDeductCombReqBo combReqBo = new PayProSignAutoDeductCombReqBo();
        // copyProperties moves properties with matching names and compatible types; busiId is set
        // afterwards, so it wins over any copied value of the same name.
        BeanUtils.copyProperties(reqBo,combReqBo);
        combReqBo.setBusiId(busiCodeRspBo.getBusiId());

        PayProSignAutoDeductCombRspBo combRetBo = payProSignAutoDeductCombService.signAgreement(combReqBo);
        // Only properties present on both beans are transferred; any other field of retBo keeps
        // its default.
        BeanUtils.copyProperties(combRetBo,retBo);
        LOGGER.info("签订扣款协议ability服务出参："+retBo);
        return retBo;
    }

    /**
     *
     * 参数校验
     */
    private String validateArgs(PayProSignAutoDeductAbilityReqBo reqBo){
        // busiCode is the only required field here; further checks are left to the combined
        // service.
        if(reqBo == null){
            return "入参对象不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getBusiCode())){
            return "入参对象属性'busiCode'不能为空";
        }

        return null;
    }
}
