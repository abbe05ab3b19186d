/*
 * Serves a POST request that lists merchants matching the request's fields. Same-named request
 * properties are copied into a MerChantInfoPo filter, with status mapped onto the PO's flag, and
 * the condition query is run. Each row then becomes a data BO whose type and status codes are
 * translated to display names through two dictionaries, which getDicMap reloads on every call. The
 * reply is set to "0000" before the query, so an empty result still reports success with an empty
 * list.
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
 * 商户信息列表查询
 */
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.ability.PayProQryMerchantInfoListAbilityService")
public class PayProQryMerchantInfoListAbilityServiceImpl implements PayProQryMerchantInfoListAbilityService {

    private static final Logger log = LoggerFactory.getLogger(PayProQryMerchantInfoListAbilityServiceImpl.class);

    @Autowired
    private MerchantInfoAtomService merchantInfoAtomService;
    @Autowired
    private QueryCodeListByTypecodeService queryCodeListByTypecodeService;
    @Autowired
    private QueryPCodeInfoService queryPCodeInfoService;

    @Override
    @PostMapping(value = "qryMerchantInfos")
    public PayProQryMerchantInfoListRspBo qryMerchantInfos(@RequestBody PayProQryMerchantInfoListReqBo reqBo) {
        log.debug("==商户信息列表查询开始，入参：{}", reqBo);
        PayProQryMerchantInfoListRspBo retBo = new PayProQryMerchantInfoListRspBo();
        List<PayProMerchantInfoDataBo> merchantInfos = new ArrayList<PayProMerchantInfoDataBo>();

        /** 默认成功,无数据时也当成功逻辑 **/
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        // The list is attached to the reply before it is filled, so rows added in the loop below
        // reach the caller through this same instance.
        retBo.setMerchantInfos(merchantInfos);

        /** 查询商户信息 **/
        MerChantInfoPo qryPo = new MerChantInfoPo();
        BeanUtils.copyProperties(reqBo, qryPo);          //相同属性拷贝
        // Status and flag carry different names, so copyProperties does not move this value and it
        // is set explicitly.
        qryPo.setFlag(reqBo.getStatus());
        List<MerChantInfoPo> queryRspList = merchantInfoAtomService.queryMerChantInfoByCondition(qryPo);

        /**
         *  1.商户类型
         *  2.状态
         **/
        Map<String, Map<String, String>> dicMap = getDicMap();

        /** 转换数据格式 **/
        for (MerChantInfoPo tempPo : queryRspList) {
            PayProMerchantInfoDataBo dataBo = new PayProMerchantInfoDataBo();
            BeanUtils.copyProperties(tempPo, dataBo);       //相同属性拷贝
            // Flag is mapped back to status here, and this must happen before the next lines,
            // because statusDesc is looked up by the status just set.
            dataBo.setStatus(tempPo.getFlag());
            // Merchant type is looked up by its string form, so a type of 3 finds the dictionary
            // entry whose code value is "3". A code missing from the dictionary leaves the
            // description null.
            dataBo.setMerchantTypeDesc(dicMap.get("MERCHANT_TYPE").get(dataBo.getMerchantType().toString()));
            dataBo.setStatusDesc(dicMap.get("MERCHANT_FLAG").get(dataBo.getStatus()));
            //时间格式转换   如:2016-08-09 09:30:30
            dataBo.setCreateTime(tempPo.getCreateTime() == null ? "" : new DateTime(tempPo.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
            // Both timestamps are formatted with Joda in the default time zone as yyyy-MM-dd
            // HH:mm:ss. A null time becomes an empty string rather than null.
            dataBo.setUpdateTime(tempPo.getUpdateTime() == null ? "" : new DateTime(tempPo.getUpdateTime()).toString("yyyy-MM-dd HH:mm:ss"));
            merchantInfos.add(dataBo);
        }

        // No status or count is recomputed here; the success code set at the start stands whatever
        // the loop produced.
        return retBo;
    }

    /**
     * 获取枚举数据<br>
     * <p>
     * 1.商户类型<br>
     * 2.商户状态<br>
     */
    private Map<String, Map<String, String>> getDicMap() {
        /** 转换枚举数据 **/
        Map<String, Map<String, String>> dicMap = new HashMap<String, Map<String, String>>(16);
        // Each dictionary maps a code value to its code name. When the code service answers
        // anything but "0000", or returns no codes, an empty map is still stored under its key.
        // Lookups then give null instead of failing on a missing key.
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
        // The keys MERCHANT_TYPE and MERCHANT_FLAG are the names qryMerchantInfos reads back, so
        // they must match there.
        dicMap.put("MERCHANT_TYPE", typeMap);

        Map<String, String> flagMap = new HashMap<String, String>();
        QueryCodeListByTypecodeReqBo qryPCFlagode = new QueryCodeListByTypecodeReqBo();
        qryPCFlagode.setTypeCode("MERCHANT_FLAG");
        // This is a second, separate call to the code service, made after the type dictionary is
        // loaded. Its result affects only the status descriptions.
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
