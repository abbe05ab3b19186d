/*
 * Exposes one endpoint that asks PayProCacheManager to clear its cache and turns the outcome into
 * a response code. It returns "0000" when the call completes and "214021" with the exception's
 * message when it throws.
 */
package com.zenronix.payment.pay.ability.impl;

import com.zenronix.payment.pay.ability.PayProCacheClearAbilityService;
import com.zenronix.payment.pay.bo.PayProBaseRspBo;
import com.zenronix.payment.pay.config.PayProCacheManager;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Service
@RestController
@RequestMapping(value = "PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.ability.PayProCacheClearAbilityService")
public class PayProCacheClearAbilityServiceImpl implements PayProCacheClearAbilityService{

    @Autowired
    private PayProCacheManager payProCacheManager;


    @Override
    @PostMapping(value = "clearCache")
    public PayProBaseRspBo clearCache(){

        PayProBaseRspBo rspBo = new PayProBaseRspBo();

        try{
            this.payProCacheManager.clearCache();
            rspBo.setRespCode("0000");
            rspBo.setRespDesc("成功");
        }catch (Exception e){
            rspBo.setRespCode("214021");
            rspBo.setRespDesc("清理reids缓存异常："+e.getMessage());
        }
        return rspBo;
    }

}
