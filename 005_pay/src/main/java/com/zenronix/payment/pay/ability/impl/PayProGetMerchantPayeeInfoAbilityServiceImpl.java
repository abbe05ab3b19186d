/*
 * Serves a POST endpoint that returns one merchant's configured parameters for one payment
 * institution, each with its code, value and display name. getPayeeInfo validates the request and
 * rejects institution ids outside a set that initObject builds once at startup from a
 * comma-separated property. It then checks through the business-system service that the busiCode
 * exists and has state "1". getPaymentParaInfo chains four lookups (merchant/institution relation,
 * institution record, rule parameters, merchant attribute values), writes into the response it is
 * given and stops at the first empty result. Failures found here go into respCode/respDesc of a
 * response that starts as success.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.ability.PayProGetMerchantPayeeInfoAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProGetMerchantPayeeInfoAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProGetMerchantPayeeInfoAbilityRspBo;
import com.zenronix.payment.pay.ability.bo.PayProPayInsParaDataBo;
import com.zenronix.payment.pay.atom.MerchantPayMethodRelAtomService;
import com.zenronix.payment.pay.atom.PayParaInfoAttrAtomService;
import com.zenronix.payment.pay.atom.PayRuleParaAtomService;
import com.zenronix.payment.pay.atom.PaymentInsAtomService;
import com.zenronix.payment.pay.busi.PayProQueryInfoBusiSystemByConditionService;
import com.zenronix.payment.pay.busi.bo.PayProQueryInfoBusiSystemByConditionBusiInfoRspBo;
import com.zenronix.payment.pay.dao.po.MerchantPayMethodRelPo;
import com.zenronix.payment.pay.dao.po.PayParaInfoAttrPo;
import com.zenronix.payment.pay.dao.po.PayRuleParaPo;
import com.zenronix.payment.pay.dao.po.PaymentInsPo;
import com.zenronix.payment.pay.util.PayProRspUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Service
@RestController
@RequestMapping(path =
        "PAY_GROUP_LOCAL" + "/" + "2.0-SNAPSHOT" +
                "/" + "com.zenronix.payment.pay.ability.PayProGetMerchantPayeeInfoAbilityService")
public class PayProGetMerchantPayeeInfoAbilityServiceImpl implements PayProGetMerchantPayeeInfoAbilityService {
    private static final Logger log = LoggerFactory.getLogger(PayProGetMerchantPayeeInfoAbilityServiceImpl.class);

    @Autowired
    private PayProQueryInfoBusiSystemByConditionService queryInfoBusiSystemByConditionService;
    @Autowired
    private MerchantPayMethodRelAtomService merchantPayMethodRelAtomService;
    @Autowired
    private PaymentInsAtomService paymentInfAtomService;
    @Autowired
    private PayParaInfoAttrAtomService payParaInfoAttrAtomService;
    @Autowired
    private PayRuleParaAtomService payRuleParaAtomService;

    /**
     * Comma-separated institution ids this endpoint accepts; defaults to the single id 19 when the
     * property is absent. Entries are kept exactly as split, so "19, 20" stores " 20" with its
     * leading space.
     */
    @Value("${paymentIns.para.supported:19}")
    private String supports;

    /**
     * Filled only by initObject and only read afterwards. Lookups compare the request's raw
     * paymentInsId string, so "019" is refused even though it parses to 19.
     */
    private Set<String> paymentInsIdSet = new HashSet<String>();

    /**
     * Runs after injection, so supports already holds the property value. An empty property leaves
     * the set empty, and every request is then refused as unsupported.
     */
    @PostConstruct
    public void initObject() {
        if (!StringUtils.isEmpty(supports))
            Collections.addAll(paymentInsIdSet, supports.split(","));
    }


    @Override
    @PostMapping(value = "getPayeeInfo")
    public PayProGetMerchantPayeeInfoAbilityRspBo getPayeeInfo(@RequestBody PayProGetMerchantPayeeInfoAbilityReqBo reqBo) {

        // 默认成功返回
        PayProGetMerchantPayeeInfoAbilityRspBo retBo =
                PayProRspUtil.generateSucRspBo(PayProGetMerchantPayeeInfoAbilityRspBo.class);

        log.debug("=========查询第三方支付机构的参数信息服务开始：{}", JSON.toJSONString(retBo));
        // 校验入参
        String validateStr = this.validateArgs(reqBo);
        if (!StringUtils.isEmpty(validateStr)) {
            log.error("入参校验失败：{}", validateStr);
            retBo.setRespCode("214034");
            retBo.setRespDesc("入参校验失败：" + validateStr);
            return retBo;
        }

        // These parses cannot throw, because validateArgs has already parsed both strings
        // successfully.
        Long merchantId = Long.valueOf(reqBo.getMerchantId());
        Long paymentInsId = Long.valueOf(reqBo.getPaymentInsId());

        // 只处理配置中支持的支付机构
        if (!paymentInsIdSet.contains(reqBo.getPaymentInsId())) {
            log.error("接口暂不支持该支付机构：{}", paymentInsId);
            retBo.setRespCode("214034");
            retBo.setRespDesc("接口暂不支持该支付机构：" + paymentInsId);
            return retBo;
        }
        // 判断busiCode
        String busiCode = reqBo.getBusiCode();
        PayProQueryInfoBusiSystemByConditionBusiInfoRspBo busiCodeRspBo =
                queryInfoBusiSystemByConditionService.queryBusiSysByBusiCode(busiCode);
        // A lookup result other than "0000" passes the business-system service's own code through,
        // while every other failure in this class uses 214034.
        if (!"0000".equals(busiCodeRspBo.getRespCode())) {
            retBo.setRespCode(busiCodeRspBo.getRespCode());
            retBo.setRespDesc("查询业务系统失败:" + busiCodeRspBo.getRespDesc());
            return retBo;
        }
        // 判断busiId是否有效
        if (!"1".equals(busiCodeRspBo.getState())) {
            retBo.setRespCode("214034");
            retBo.setRespDesc("该业务系统(" + busiCode + ")已失效");
            return retBo;
        }
        // Fills retBo in place. Any failure inside overwrites the success code set at the top, so
        // the response returned is whatever state this call leaves.
        this.getPaymentParaInfo(merchantId, paymentInsId, retBo);
        log.debug("=======查询第三方支付机构的参数信息服务结束：{}", JSON.toJSONString(retBo));
        return retBo;
    }

    /**
     * 获取支付机构参数信息,通过商户ID和支付机构Id
     *
     * @param merchantId
     * @param paymentInsId
     * @param retBo
     */
    private void getPaymentParaInfo(Long merchantId, Long paymentInsId, PayProGetMerchantPayeeInfoAbilityRspBo retBo) {
        // 查询商户和支付机构关系信息
        MerchantPayMethodRelPo relQryReqBo = new MerchantPayMethodRelPo();
        relQryReqBo.setMerchantId(merchantId);
        relQryReqBo.setPaymentInsId(paymentInsId);
        List<MerchantPayMethodRelPo> relRelPos =
                merchantPayMethodRelAtomService.queryMerchantPayMethodRelByCondition(relQryReqBo);
        if (CollectionUtils.isEmpty(relRelPos)) {
            log.error("未查询到商户ID:{}和支付机构ID：{}的关系信息", merchantId, paymentInsId);
            retBo.setRespCode("214034");
            retBo.setRespDesc("未查询到商户ID:" + merchantId + "和支付机构ID：" + paymentInsId + "的关系信息");
            return;
        }

        // 查询支付机构信息
        PaymentInsPo queryPo = new PaymentInsPo();
        queryPo.setPaymentInsId(paymentInsId);
        List<PaymentInsPo> paymentInfos = paymentInfAtomService.queryPaymentInf(queryPo);
        if (CollectionUtils.isEmpty(paymentInfos)) {
            log.error("未查询到支付机构ID：{}的信息", paymentInsId);
            retBo.setRespCode("214034");
            retBo.setRespDesc("未查询支付机构ID：" + paymentInsId + "的信息");
            return;
        }
        // 代表存在
        PaymentInsPo paymentInfo = paymentInfos.get(0);
        // Name and id are set before the remaining lookups, so a response that later fails on rule
        // parameters or attributes still carries them alongside the error code.
        retBo.setPaymentInsName(paymentInfo.getPaymentInsName());
        retBo.setPaymentInsId(paymentInsId.toString());

        // 查询出所有的规则参数
        PayRuleParaPo ruleParaReqPo = new PayRuleParaPo();
        // 通过支付机构Id
        ruleParaReqPo.setPaymentInsId(paymentInsId);
        List<PayRuleParaPo> ruleParaInfos = payRuleParaAtomService.queryPayRuleParaByCondition(ruleParaReqPo);
        if (CollectionUtils.isEmpty(ruleParaInfos)) {
            log.error("未查询到支付机构ID：{}的参数信息", paymentInsId);
            retBo.setRespCode("214034");
            retBo.setRespDesc("未查询支付机构ID：" + paymentInsId + "的参数信息");
            return;
        }
        // Maps parameter code to display name. If codes repeat, the last row wins. 16 is only the
        // initial capacity.
        Map<String, String> ruleMap = new HashMap<>(16);
        for (PayRuleParaPo paraPo : ruleParaInfos) {
            ruleMap.put(paraPo.getParameterCode(), paraPo.getParameterName());
        }

        PayParaInfoAttrPo paraInfoAttrReqBo = new PayParaInfoAttrPo();
        // Only the first relation row's payParaId selects the merchant's attribute set; any
        // further relation rows are ignored.
        paraInfoAttrReqBo.setPayParaId(relRelPos.get(0).getPayParaId());
        List<PayParaInfoAttrPo> paraInfoAttrs =
                payParaInfoAttrAtomService.queryPayParaInfoAttrByCondition(paraInfoAttrReqBo);
        if (CollectionUtils.isEmpty(paraInfoAttrs)) {
            log.error("未查询到商户ID:{}配置的支付机构ID：{}的参数信息", merchantId, paymentInsId);
            retBo.setRespCode("214034");
            retBo.setRespDesc("未查询到商户ID:" + merchantId + "配置的支付机构ID：" + paymentInsId + "参数信息");
            return;
        }
        // The output keeps the order of the attribute rows as the query returned them.
        List<PayProPayInsParaDataBo> payeeInfos = new ArrayList<>();
        for (PayParaInfoAttrPo attrPo : paraInfoAttrs) {
            PayProPayInsParaDataBo paraDataBo = new PayProPayInsParaDataBo();
            // An attribute whose code has no rule parameter gets a null name. With rules {A→"Key"}
            // and attributes [A=1, B=2], the result is (Key, A, 1) and (null, B, 2).
            paraDataBo.setParameterName(ruleMap.get(attrPo.getAttrCode()));
            paraDataBo.setParameterCode(attrPo.getAttrCode());
            paraDataBo.setParameterValue(attrPo.getAttrValue());
            payeeInfos.add(paraDataBo);
        }
        retBo.setPayeeInfos(payeeInfos);
    }

    /**
     * 校验入参对象
     *
     * @param reqBo
     * @return
     */
    private String validateArgs(PayProGetMerchantPayeeInfoAbilityReqBo reqBo) {
        // Returns the first failing check's message, or null when all pass. Checks run in the
        // order shown, so a request missing several fields reports only the earliest.
        if (null == reqBo) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getBusiCode())) {
            return "入参对象属性'busiCdoe'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getMerchantId())) {
            return "入参对象属性'merchantId'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPaymentInsId())) {
            return "入参对象属性'paymentInsId'不能为空";
        }
        // Parsing here also rejects values outside the long range. For example,
        // "99999999999999999999" throws NumberFormatException and gets the same digits-only
        // message.
        try {
            Long.valueOf(reqBo.getPaymentInsId());
            Long.valueOf(reqBo.getMerchantId());
        } catch (NumberFormatException e) {
            return "入参对象属性'paymentInsId'和'merchantId'必须为纯数字";
        }
        return null;
    }
}
