/*
 * Lists merchants matching the request's fields through a POST endpoint. Request properties are
 * copied onto a query object, with flag defaulted to "1" when the request leaves it empty. Each
 * returned row is copied into a MerchantInfo entry. The response code is always 0000, including
 * when no rows match.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.ability.PayProGetMerchantInfoAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProGetMerchantInfoAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProGetMerchantInfoAbilityRspBo;
import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.icbc.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/** 
 * 描述：商户信息列表查询
 */
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.ability.PayProGetMerchantInfoAbilityService")
public class PayProGetMerchantInfoAbilityServiceImpl implements PayProGetMerchantInfoAbilityService {

    private static final Logger log = LoggerFactory.getLogger(PayProGetMerchantInfoAbilityServiceImpl.class);

    @Autowired
    private MerchantInfoAtomService merchantInfoAtomService;
    /**
     * Flag value applied to the query when the request supplies none.
     */
    private static final String EFFECTIVE = "1";

    @Override
    @PostMapping("getMerchantInfo")
    public PayProGetMerchantInfoAbilityRspBo getMerchantInfo(@RequestBody PayProGetMerchantInfoAbilityReqBo reqBo) {
        // The guard skips JSON serialization of the request when debug logging is off.
        if (log.isDebugEnabled()) {
            log.debug("==========商户信息列表查询开始，入参：{}", JSON.toJSONString(reqBo));
        }
        PayProGetMerchantInfoAbilityRspBo retBo = new PayProGetMerchantInfoAbilityRspBo();
        List<PayProGetMerchantInfoAbilityRspBo.MerchantInfo> merchantInfos = new ArrayList<>();
        // The list is attached before it is filled, so an empty query result yields an empty list
        // rather than null.
        retBo.setMerchantInfos(merchantInfos);
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        MerChantInfoPo qryPo = new MerChantInfoPo();
        BeanUtils.copyProperties(reqBo, qryPo);
        // This StringUtils is the project's own utility class, not Spring's; the default replaces
        // whatever empty flag copyProperties copied over.
        if (StringUtils.isEmpty(reqBo.getFlag())) {
            qryPo.setFlag(EFFECTIVE);
        }
        List<MerChantInfoPo> queryRspList = merchantInfoAtomService.queryMerChantIdAndNameByCondition(qryPo);
        for (MerChantInfoPo po : queryRspList) {
            PayProGetMerchantInfoAbilityRspBo.MerchantInfo merchantInfo = new PayProGetMerchantInfoAbilityRspBo.MerchantInfo();
            // Only properties with matching names on the row and on MerchantInfo are copied.
            BeanUtils.copyProperties(po, merchantInfo);
            merchantInfos.add(merchantInfo);
        }
        if (log.isDebugEnabled()) {
            log.debug("==========商户信息列表查询结束，出参：{}", JSON.toJSONString(retBo));
        }
        return retBo;
    }


}
