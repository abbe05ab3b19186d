/*
 * Resolves a merchant's payment parameters through a chain of lookups: the merchant, then the
 * merchant's link to the payment method, then the parameter header, then its attribute rows. The
 * attributes are returned as a code-to-value map. A cache keyed on merchant, method and optional
 * institution is checked before any database call, and only a successful result with attributes is
 * written back. Every business failure returns code 212001 with a message rather than throwing. An
 * empty attribute list is accepted only for the cash and balance payment methods.
 */
package com.zenronix.payment.pay.atom.impl;

import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.atom.MerchantPayMethodRelAtomService;
import com.zenronix.payment.pay.atom.PayParaInfoAtomService;
import com.zenronix.payment.pay.atom.PayParaInfoAttrAtomService;
import com.zenronix.payment.pay.atom.PayProQueryPayParaAtomService;
import com.zenronix.payment.pay.atom.bo.PayProQueryPayParaAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PayProQueryPayParaAtomRspBo;
import com.zenronix.payment.pay.config.PayProCacheManager;
import com.zenronix.payment.pay.constant.PayProCacheKeys;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.dao.po.MerchantPayMethodRelPo;
import com.zenronix.payment.pay.dao.po.PayParaInfoAttrPo;
import com.zenronix.payment.pay.dao.po.PayParaInfoPo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class PayProQueryPayParaAtomServiceImpl implements PayProQueryPayParaAtomService {

    private static final Logger log = LoggerFactory.getLogger(PayProQueryPayParaAtomServiceImpl.class);

    @Autowired
    private MerchantInfoAtomService merchantInfoAtomService;
    @Autowired
    private MerchantPayMethodRelAtomService merchantPayMethodRelAtomService;
    @Autowired
    private PayParaInfoAtomService payParaInfoAtomService;
    @Autowired
    private PayParaInfoAttrAtomService payParaInfoAttrAtomService;
    @Autowired
    private PayProCacheManager payProCacheManager;

    @Override
    public PayProQueryPayParaAtomRspBo queryPayPara(PayProQueryPayParaAtomReqBo reqBo) {
        PayProQueryPayParaAtomRspBo retBo = new PayProQueryPayParaAtomRspBo();

        //入参合法性校验
        String validateArgStr = validateArg(reqBo);
        // validateArg returns null when the input is acceptable, so any text means failure and is
        // appended to the description.
        if (!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRespCode("212001");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }

        Long merchantId = reqBo.getMerchantId();
        Long paymentInsId = reqBo.getPaymentInsId();
        Long payMethod = reqBo.getPayMethod();
        //缓存key
        String cacheKey = PayProCacheKeys.PAY_CACHE_MERCHANT_PAYMETHOD_PARA.getKey() + merchantId.toString() + "_"
                + String.valueOf(payMethod) + (paymentInsId == null ? "" : "_" + paymentInsId);
        //查看缓存
        PayProQueryPayParaAtomRspBo cacheRetBo = payProCacheManager.get(cacheKey, PayProQueryPayParaAtomRspBo.class);
        // A hit skips all database lookups. The key is the prefix plus merchantId, "_" and
        // payMethod, plus "_" and paymentInsId when present: merchant 100, method 3, institution 7
        // gives prefix + "100_3_7". A null payMethod is written as the text "null".
        if (cacheRetBo != null) {
            return cacheRetBo;
        }
        //判断该商户id是否存在
        MerChantInfoPo qryMerchantPo = new MerChantInfoPo();
        qryMerchantPo.setMerchantId(merchantId);
        // Only whether any row comes back matters; the merchant rows themselves are not used
        // further.
        List<MerChantInfoPo> queryMerChantInfoByCondition = merchantInfoAtomService.queryMerChantInfoByCondition(qryMerchantPo);
        if (queryMerChantInfoByCondition.isEmpty()) {
            //商户信息不存在的返回处理
            retBo.setRespCode("212001");
            retBo.setRespDesc("商户:" + merchantId + "不存在");
            return retBo;
        }

        //根据商户ID和支付方式查询商户支付关联表
        MerchantPayMethodRelPo qryRelPo = new MerchantPayMethodRelPo();
        qryRelPo.setPayMethod(payMethod);
        qryRelPo.setMerchantId(merchantId);
        qryRelPo.setPaymentInsId(paymentInsId);
        // The link lookup filters on merchant, method and institution together; its rows supply
        // the status and the payParaId used next.
        List<MerchantPayMethodRelPo> queryMerchantPayMethodRelByCondition = merchantPayMethodRelAtomService.queryMerchantPayMethodRelByCondition(qryRelPo);
        if (queryMerchantPayMethodRelByCondition.isEmpty()) {
            retBo.setRespCode("212001");
            retBo.setRespDesc("此商户(" + merchantId + ")未配置该支付方式");
            return retBo;
        }
        //默认取第一个
        MerchantPayMethodRelPo relPo = queryMerchantPayMethodRelByCondition.get(0);
        // When several links match, the first row is used. Only status "0" is rejected, so null or
        // any other value passes.
        if ("0".equals(relPo.getStatus())) {
            retBo.setRespCode("212001");
            retBo.setRespDesc("此商户(" + merchantId + ")配置的此支付方式未启用");
            return retBo;
        }

        //根据关联表里的支付配置Id查询支付配置信息表
        Long payParaId = relPo.getPayParaId();
        PayParaInfoPo qryPayParaInfo = new PayParaInfoPo();
        qryPayParaInfo.setPayParaId(payParaId);
        List<PayParaInfoPo> queryPayParaInfoByCondition = payParaInfoAtomService.queryPayParaInfoByCondition(qryPayParaInfo);
        if (queryPayParaInfoByCondition.isEmpty()) {
            retBo.setRespCode("212001");
            retBo.setRespDesc("该支付配置(" + payParaId + ")不存在");
            return retBo;
        }
        // The parameter header must have state exactly "1"; null or any other value is treated as
        // expired.
        if (!"1".equals(queryPayParaInfoByCondition.get(0).getState())) {
            retBo.setRespCode("212001");
            retBo.setRespDesc("该支付配置(" + payParaId + ")已失效");
            return retBo;
        }

        //根据支付配置Id查询该配置下的支付配置详情
        PayParaInfoAttrPo queryPayAttrPo = new PayParaInfoAttrPo();
        queryPayAttrPo.setPayParaId(queryPayParaInfoByCondition.get(0).getPayParaId());
        List<PayParaInfoAttrPo> queryPayParaInfoAttrByCondition = payParaInfoAttrAtomService.queryPayParaInfoAttrByCondition(queryPayAttrPo);

        // With no attribute rows, only cash pay and balance pay succeed, returning an empty map. A
        // null payMethod, which validation allows when paymentInsId is set, always fails here.
        // This empty success is not cached, so each such request repeats the lookups.
        if (queryPayParaInfoAttrByCondition.isEmpty()) {
            //现金支付和余额支付允许无详细参数
            if (payMethod == null || !(PayProConstants.PayMethod.CASH_PAY.getPayMethod().longValue() == payMethod.longValue()
                    || PayProConstants.PayMethod.UMC_PAY_BALANCE.getPayMethod().longValue() == payMethod.longValue())) {
                retBo.setRespCode("212001");
                retBo.setRespDesc("未查询到商户(" + merchantId + ")详细参数配置");
                return retBo;
            } else {
                retBo.setRespCode("0000");
                retBo.setRespDesc("查询成功");
                retBo.setDetailAttrs(new HashMap<>(16));
                return retBo;
            }
        }

        // The capacity matches the row count. A repeated attribute code ends up with its last
        // row's value.
        Map<String, String> detailMap = new HashMap<>(queryPayParaInfoAttrByCondition.size());
        sortMap(queryPayParaInfoAttrByCondition, detailMap);

        retBo.setDetailAttrs(detailMap);
        retBo.setRespCode("0000");
        retBo.setRespDesc("查询成功");
        // Only this path writes to the cache. Failures and the empty-attribute success are looked
        // up again on every call.
        payProCacheManager.set(cacheKey, retBo, true, null);
        return retBo;

    }

    /**
     * 将详细参数的编码和值放到map里.
     *
     * @param queryPayParaInfoAttrByCondition
     * @param detailMap
     */
    private void sortMap(List<PayParaInfoAttrPo> queryPayParaInfoAttrByCondition, Map<String, String> detailMap) {
        // Copies each code/value pair in list order, so later rows overwrite earlier ones that
        // share a code.
        for (PayParaInfoAttrPo attrPo : queryPayParaInfoAttrByCondition) {
            detailMap.put(attrPo.getAttrCode(), attrPo.getAttrValue());
        }
    }

    /**
     * 校验入参
     *
     * @param reqBo
     * @return
     */
    private String validateArg(PayProQueryPayParaAtomReqBo reqBo) {
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        // Spring's isEmpty(Object) is true for null or an empty string, so for these Long fields
        // it only catches null.
        if (StringUtils.isEmpty(reqBo.getMerchantId())) {
            return "入参对象属性merchantId不能为空";
        }
        Long paymentInsId = reqBo.getPaymentInsId();
        Long payMethod = reqBo.getPayMethod();
        // At least one of paymentInsId or payMethod must be present; both together are allowed.
        if (StringUtils.isEmpty(paymentInsId) && StringUtils.isEmpty(payMethod)) {
            return "入参对象属性PaymentInsId和PayMethod不能同时为空";
        }
        return null;
    }
}
