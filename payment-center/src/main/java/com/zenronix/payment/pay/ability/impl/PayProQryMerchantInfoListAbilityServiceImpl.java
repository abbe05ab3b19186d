/*
 * Serves the merchant list query: request fields become a query filter for the merchant atom
 * service, and each matching record becomes a response item with readable descriptions and
 * formatted timestamps. The descriptions come from two code dictionaries, merchant type and
 * merchant flag, which getDicMap loads once per call before the loop. The response starts as a
 * success with an empty list that the loop fills in place, so an empty query result still returns
 * code "0000" with no items.
 */
package com.zenronix.payment.pay.ability.impl;

import com.zenronix.payment.pay.ability.PayProQryMerchantInfoListAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProMerchantInfoDataBo;
import com.zenronix.payment.pay.ability.bo.PayProQryMerchantInfoListReqBo;
import com.zenronix.payment.pay.ability.bo.PayProQryMerchantInfoListRspBo;
import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.busi.QueryCodeListByTypecodeService;
import com.zenronix.payment.pay.busi.QueryPCodeInfoService;
import com.zenronix.payment.pay.busi.bo.PCodeListBoStr;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeRspBo;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 类说明：商户信息列表查询实现类
 */
@RestController
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProQryMerchantInfoListAbilityService")
public class PayProQryMerchantInfoListAbilityServiceImpl implements PayProQryMerchantInfoListAbilityService {

    private static final Logger log = LoggerFactory.getLogger(PayProQryMerchantInfoListAbilityServiceImpl.class);
    @Autowired
    private MerchantInfoAtomService merchantInfoAtomService;
    @Autowired
    private QueryCodeListByTypecodeService queryCodeListByTypecodeService;
    @Autowired
    private QueryPCodeInfoService queryPCodeInfoService;

    @PostMapping(value = "qryMerchantInfos")
    public PayProQryMerchantInfoListRspBo qryMerchantInfos(@RequestBody PayProQryMerchantInfoListReqBo reqBo) {
        log.debug("==商户信息列表查询开始，入参：{}", reqBo);

        PayProQryMerchantInfoListRspBo retBo = new PayProQryMerchantInfoListRspBo();
        List<PayProMerchantInfoDataBo> merchantInfos = new ArrayList<>();
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        // The list is attached before it is filled; items added later in the loop still appear in
        // the response because the same list object is used.
        retBo.setMerchantInfos(merchantInfos);

        MerChantInfoPo qryPo = new MerChantInfoPo();
        // Copies properties whose names match and whose types are compatible; merchantType and
        // status are then set by hand because they need converting or map to a field with a
        // different name.
        BeanUtils.copyProperties(reqBo, qryPo);
        // Converted only when non-empty, so an absent merchant type leaves that filter field
        // unset.
        if (!org.springframework.util.StringUtils.isEmpty(reqBo.getMerchantType())) { qryPo.setMerchantType(Integer.valueOf(reqBo.getMerchantType())); }
        // The request's status becomes the record's flag, and the loop below maps flag back to
        // status.
        qryPo.setFlag(reqBo.getStatus());

        List<MerChantInfoPo> queryRspList = merchantInfoAtomService.queryMerChantInfoByCondition(qryPo);
        // Loaded once per request rather than once per record, so each call makes two dictionary
        // queries whatever the size of the result.
        Map<String, Map<String, String>> dicMap = getDicMap();

        for (MerChantInfoPo tempPo : queryRspList) {
            PayProMerchantInfoDataBo dataBo = new PayProMerchantInfoDataBo();
            BeanUtils.copyProperties(tempPo, dataBo);
            dataBo.setStatus(tempPo.getFlag());
            // dicMap always holds both keys, so the outer get finds a map. A type or status code
            // missing from its dictionary, or a dictionary that did not load, gives a null
            // description. For example, merchant type 2 is looked up under the string "2".
            dataBo.setMerchantTypeDesc(dicMap.get("MERCHANT_TYPE").get(dataBo.getMerchantType().toString()));
            dataBo.setStatusDesc(dicMap.get("MERCHANT_FLAG").get(dataBo.getStatus()));
            // Joda-Time renders the timestamp as yyyy-MM-dd HH:mm:ss in the default time zone; a
            // null time becomes an empty string, not null.
            dataBo.setCreateTime(tempPo.getCreateTime() == null ? "" : new DateTime(tempPo.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
            dataBo.setUpdateTime(tempPo.getUpdateTime() == null ? "" : new DateTime(tempPo.getUpdateTime()).toString("yyyy-MM-dd HH:mm:ss"));
            merchantInfos.add(dataBo);
        }

        return retBo;
    }

    /**
     * Builds a map from dictionary type code to a value-to-name map, filled by
     * queryPCodeListMethod for MERCHANT_TYPE and MERCHANT_FLAG. Each inner map is stored even when
     * the query's code is not "0000" or its list is empty, so callers get an empty map rather than
     * a missing key. If a dictionary lists the same code value twice, the later name wins.
     */
    private Map<String, Map<String, String>> getDicMap() {
        Map<String, Map<String, String>> dicMap = new HashMap<>(16);
        Map<String, String> typeMap = new HashMap<>();
        QueryCodeListByTypecodeReqBo qryPCode = new QueryCodeListByTypecodeReqBo();
        qryPCode.setTypeCode("MERCHANT_TYPE");
        QueryCodeListByTypecodeRspBo qryPCodeRsp = queryCodeListByTypecodeService.queryPCodeListMethod(qryPCode);
        if (qryPCodeRsp.getRspCode().equals("0000")) {
            List<PCodeListBoStr> codeL = qryPCodeRsp.getCodeList();
            if (!CollectionUtils.isEmpty(codeL)) {
                for (PCodeListBoStr tcode : codeL) {
                    typeMap.put(tcode.getCodeValue(), tcode.getCodeName());
                }
            }
        }
        dicMap.put("MERCHANT_TYPE", typeMap);

        Map<String, String> flagMap = new HashMap<>();
        QueryCodeListByTypecodeReqBo qryPCFlagode = new QueryCodeListByTypecodeReqBo();
        qryPCFlagode.setTypeCode("MERCHANT_FLAG");
        QueryCodeListByTypecodeRspBo qryPCFlagodeRsp = queryCodeListByTypecodeService.queryPCodeListMethod(qryPCFlagode);
        if (qryPCFlagodeRsp.getRspCode().equals("0000")) {
            List<PCodeListBoStr> codesL = qryPCFlagodeRsp.getCodeList();
            if (!CollectionUtils.isEmpty(codesL)) {
                for (PCodeListBoStr tcode : codesL) {
                    flagMap.put(tcode.getCodeValue(), tcode.getCodeName());
                }
            }
        }
        dicMap.put("MERCHANT_FLAG", flagMap);

        return dicMap;
    }
}
