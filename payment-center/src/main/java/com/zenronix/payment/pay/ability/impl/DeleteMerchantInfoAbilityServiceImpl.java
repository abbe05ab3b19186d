/*
 * Exposes merchant deletion as a POST endpoint that hands the request to the business-layer delete
 * service. Request fields are copied by property name into the business request, and the business
 * response is copied the same way into the returned object. Only properties with the same name and
 * a compatible type on both sides pass through. Nothing is validated or caught here, so a failure
 * in the delete service propagates to the caller.
 */
package com.zenronix.payment.pay.ability.impl;

import com.zenronix.payment.pay.ability.DeleteMerchantInfoAbilityService;
import com.zenronix.payment.pay.ability.bo.DeleteMerchantInfoAbilityServiceReqBo;
import com.zenronix.payment.pay.ability.bo.DeleteMerchantInfoAbilityServiceRspBo;
import com.zenronix.payment.pay.busi.DeleteInfoMechartService;
import com.zenronix.payment.pay.busi.bo.DeleteInfoMechartReqBo;
import com.zenronix.payment.pay.busi.bo.DeleteInfoMechartRspBo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.DeleteMerchantInfoAbilityService")
public class DeleteMerchantInfoAbilityServiceImpl implements DeleteMerchantInfoAbilityService {


    private static final Logger log = LoggerFactory.getLogger(DeleteMerchantInfoAbilityServiceImpl.class);

    @Autowired
    private DeleteInfoMechartService deleteInfoMechartService;

    @PostMapping("deleteMerchantInfo")
    public DeleteMerchantInfoAbilityServiceRspBo deleteMerchantInfo(@RequestBody DeleteMerchantInfoAbilityServiceReqBo bo) {
        // The request is logged through its toString form, so what appears depends on that class's
        // implementation.
        log.info("删除商户信息入参：" + bo);
        DeleteMerchantInfoAbilityServiceRspBo retBo = new DeleteMerchantInfoAbilityServiceRspBo();
        DeleteInfoMechartReqBo delBo = new DeleteInfoMechartReqBo();
        BeanUtils.copyProperties(bo, delBo);
        DeleteInfoMechartRspBo deleteInfoMechart = deleteInfoMechartService.deleteInfoMechart(delBo);
        BeanUtils.copyProperties(deleteInfoMechart, retBo);
        return retBo;
    }
}
