package com.zenronix.payment.pay.ability.impl;

import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.payment.pay.ability.PayProQueryValueFromRedisAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProQueryValueFromRedisAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProQueryValueFromRedisAbilityRspBo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProQueryValueFromRedisAbilityService")
public class PayProQueryValueFromRedisAbilityServiceImpl implements PayProQueryValueFromRedisAbilityService {

    @Autowired
    private CacheClient cacheClient;

    @Override
    @PostMapping("queryValue")
    public PayProQueryValueFromRedisAbilityRspBo queryValue(@RequestBody PayProQueryValueFromRedisAbilityReqBo reqBo) {

        PayProQueryValueFromRedisAbilityRspBo rspBo = new PayProQueryValueFromRedisAbilityRspBo();

        //======校验
        String validateArgStr = validateArg(reqBo);
        // validateArg returns null when the request is valid. Spring's isEmpty treats both null
        // and "" as empty, so only a real message triggers this branch.
        if (!StringUtils.isEmpty(validateArgStr)) {
            rspBo.setRespCode("8888");
            rspBo.setRespDesc("入参校验失败：" + validateArgStr);

            // The response carries two parallel outcome pairs, respCode/respDesc and
            // rspCode/rspName. Both are filled identically here and on success, so a caller
            // reading either pair sees the same result.
            rspBo.setRspCode("8888");
            rspBo.setRspName("入参校验失败：" + validateArgStr);
            return rspBo;
        }

        //======逻辑处理：查询redis
        Object cacheObject = cacheClient.get(reqBo.getKey());

        //=========返回信息
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("成功");
        rspBo.setRspCode("0000");
        rspBo.setRspName("成功");
        rspBo.setValue(cacheObject);
        return rspBo;
    }


    /**
     * 方法描述 入参校验
     *
     * @param reqBo
     * @return java.lang.String
     */
    private String validateArg(PayProQueryValueFromRedisAbilityReqBo reqBo) {

        // The null check must come first, because reading the key from a null request would throw.
        if (reqBo == null) {
            return "入参对象不能为空";
        }

        if (StringUtils.isEmpty(reqBo.getKey())) {
            return "入参对象属性key不能为空";
        }

        return null;
    }
}
